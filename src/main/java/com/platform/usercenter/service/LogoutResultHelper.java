/*
 * Carries out the side effects of a finished logout: it broadcasts the logout, removes message-box
 * entries and resets stored account state. Both static methods first send the new-style and
 * old-style logout broadcasts. They then look up optional component providers through HtClient and
 * catch any exception, so a missing or failing provider does not stop the remaining cleanup.
 * dealLogoutSuccess also uploads a trace of the caller's stack, pulls the message box, shows a
 * logout notice and resets a refresh date. logoutAndClear instead clears the user-info provider's
 * logout cache.
 */
package com.platform.usercenter.service;

import android.content.Context;
import android.util.Log;

import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider;
import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.constant.PublicContext;
import com.platform.usercenter.ac.diff.api.IMsgBoxProvider;
import com.platform.usercenter.ac.utils.BroadcastHelper;
import com.platform.usercenter.diff.com.TechnologyTrace;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.trace.rumtime.AutoTrace;

/**
 * 退出登录的结果处理
 *
 */

public class LogoutResultHelper {

    private static final String TAG = "LogoutResultHelper";

    /**
     * 退出登录，删除账号信息
     */
    public static void dealLogoutSuccess(final Context context, boolean activeLogout) {
        // Broadcasts here go through the application context, while logoutAndClear passes the
        // caller's context unchanged.
        BroadcastHelper.sendLogoutBroadcast(context.getApplicationContext(), activeLogout);
        BroadcastHelper.SendOldLogoutActionToPkg(context.getApplicationContext());
        // A new Throwable is created only to capture the current call stack, which is uploaded as
        // a trace and also logged at error level, so each account clear can be tied to its caller.
        AutoTrace.Companion.get().upload(TechnologyTrace.clearAccountInfo(Log.getStackTraceString(new Throwable())));
        UCLogUtil.e("clearAccountInfo :" + Log.getStackTraceString(new Throwable()));
        try {
            // The lookup can return null when no message-box component is registered; the null
            // check and the catch both let the method go on to the preference reset.
            IMsgBoxProvider msgBoxProvider = HtClient.get().getComponentService().getProvider(IMsgBoxProvider.class);
            if (msgBoxProvider != null) {
                msgBoxProvider.startPullMsgBox(context, true);
                //删除家庭邀请消息
                msgBoxProvider.bindAndDel(context, "FAMILY_INVITE", PublicContext.USERCENTRT_PKG_NAGE);
                //删除登出通知消息
                msgBoxProvider.bindAndDel(context, "LOGOUT", PublicContext.USERCENTRT_PKG_NAGE);
                msgBoxProvider.logoutNotice(context);
            }
        } catch (Exception e) {
            UCLogUtil.e(e);
        }
        UCLogUtil.i("dealLogoutSuccess,clear cache and accountManager data ");
        // Writing 0 clears the recorded time of the last secondary-token refresh.
        SPreferenceCommonHelper.setLong(context, "key_last_refresh_secondarytoken_date", 0L);
    }

    /**
     * 退出登录，删除账号信息
     */
    public static void logoutAndClear(final Context context, boolean activeLogout) {
        // Same broadcasts as dealLogoutSuccess, but without the trace upload, message-box pull or
        // logout notice.
        BroadcastHelper.sendLogoutBroadcast(context, activeLogout);
        BroadcastHelper.SendOldLogoutActionToPkg(context);
        UCLogUtil.e(TAG, "clearAccountInfo :" + Log.getStackTraceString(new Throwable()));
        try {
            IMsgBoxProvider msgBoxProvider = HtClient.get().getComponentService().getProvider(IMsgBoxProvider.class);
            if (msgBoxProvider != null) {
                msgBoxProvider.bindAndDel(context, "FAMILY_INVITE", PublicContext.USERCENTRT_PKG_NAGE);
                msgBoxProvider.bindAndDel(context, "LOGOUT", PublicContext.USERCENTRT_PKG_NAGE);
            }
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }

        // clear UserInfo Cache
        try {
            // This result is not null-checked, so a missing provider ends in an exception that the
            // catch logs, and the method still returns normally.
            IUserInfoProvider mUserInfoProvider = HtClient.get().getComponentService().getProvider(IUserInfoProvider.class);
            mUserInfoProvider.clearLogoutSPCache();
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
    }
}
