package com.platform.usercenter;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.ac.utils.SendBroadCastHelper;


/**
 * 通知用户信息改变
 *
 */
public class UserInfoChangeNotifyUtils {
    /**
     * Passes an empty old id, so this form takes the send path when TextUtils.isEmpty treats ""
     * as empty.
     */
    public static void notifyUserInfoChange(Context context, String id) {
        notifyUserInfoChange(context, "", id);
    }

    /**
     * Sends only when either id is empty or the two differ. The broadcast itself carries three
     * empty strings, not the ids.
     */
    public static void notifyUserInfoChange(Context context, String oldId, String newId) {
        if (TextUtils.isEmpty(oldId) || TextUtils.isEmpty(newId) || !oldId.equals(newId)) {
            SendBroadCastHelper.sendUserInfoChangedBroadcast(context, "", "", "");
        }
    }
}
