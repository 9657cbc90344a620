/*
 * Handles account login and logout broadcasts and passes the outcome to a single stored callback.
 * A login broadcast goes to AccountLoginHandler, and then the receiver is removed from the local
 * broadcast manager and its callback and manager are cleared. A logout broadcast is turned into a
 * BizResponse from the account entity in the extras, passed to the callback, and the receiver is
 * removed from both the local manager and the context. Callers must set the callback, and the
 * manager if one is used, before the broadcast arrives. A logout with no callback set is logged
 * but not reported.
 */
package com.heytap.msp.account.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.heytap.msp.account.error.AccountErrorCode;
import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.sdk.base.callback.Callback;
import com.heytap.usercenter.accountsdk.utils.UCAccountXor8Provider;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;
import com.platform.usercenter.ac.utils.JsonUtils;

public class AccountReceiver extends BroadcastReceiver {
    public static final String TAG = AccountReceiver.class.getSimpleName();
    /**
     * Logout broadcasts are accepted under this action and under the literal action string tested
     * in onReceive.
     */
    public static final String LOGOUT_ACTION = UCAccountXor8Provider.getProviderUsercenterAccountLogoutXor8();
    /**
     * Optional; when set, the receiver removes itself from this manager after handling a
     * broadcast.
     */
    public LocalBroadcastManager localBroadcastManager;
    public Callback<BizResponse<Boolean>> callback;

    public Callback<BizResponse<Boolean>> getCallback() {
        return this.callback;
    }

    public void setLocalBroadcastManager(LocalBroadcastManager localBroadcastManager) {
        this.localBroadcastManager = localBroadcastManager;
    }

    public void setCallback(Callback<BizResponse<Boolean>> callback) {
        this.callback = callback;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.d(TAG, "action:" + action + "OWN_ACTION:" + LOGOUT_ACTION + "HEYTAP_ACTION:com.heytap.usercenter.account_logout");
        Bundle extras = intent.getExtras();
        // With no extras the entity is null, which the logout branch reports as a success.
        UserEntity userEntity = extras == null ? null : (UserEntity) extras.getParcelable("EXTRA_RESULT_ACCOUNT_ENTITY");
        // The stored callback is passed on before being cleared, so the handler still reports the
        // login result.
        if (UCHeyTapConstantProvider.getAccountLogin().equals(action)) {
            AccountLoginHandler.handleLoginResult(intent, callback);
            if (localBroadcastManager != null) {
                localBroadcastManager.unregisterReceiver(this);
            }
            setCallback(null);
            setLocalBroadcastManager(null);
        }
        // Both logout actions are handled the same way.
        if (LOGOUT_ACTION.equals(action) || "com.heytap.usercenter.account_logout".equals(action)) {
            LogUtils.d(TAG, "user  logout callback" + action);
            LogUtils.d(TAG, "user  logout callback entity" + (userEntity == null ? "null" : JsonUtils.toJson(userEntity)));
            if (callback != null) {
                BizResponse<Boolean> response = new BizResponse<Boolean>();
                if (userEntity != null) {
                    // Result 30001004 is the case logged as a user cancel; its code and message
                    // are passed through and the response is false.
                    if (userEntity.getResult() == 30001004) {
                        LogUtils.d(TAG, "user cancel logout callback");
                        response.setCode(userEntity.getResult());
                        response.setMessage(userEntity.getResultMsg());
                        response.setResponse(false);
                    } else if (userEntity.getResult() == 30001001) {
                        LogUtils.d(TAG, "logout success callback");
                        response.setCode(AccountErrorCode.SUCCESS);
                        response.setMessage("account logout success");
                        response.setResponse(true);
                    } else {
                        // For any other result only the code is set, leaving the message and
                        // response value unset.
                        response.setCode(30001102);
                    }
                } else {
                    response.setCode(AccountErrorCode.SUCCESS);
                    response.setMessage("account logout success");
                    response.setResponse(true);
                }
                // The callback runs before the receiver is unregistered and its fields are
                // cleared, so it sees the response while the receiver is still registered.
                callback.callback(response);
                if (localBroadcastManager != null) {
                    localBroadcastManager.unregisterReceiver(this);
                }
                context.unregisterReceiver(this);
                callback = null;
                setLocalBroadcastManager(null);
                setCallback(null);
            }
        }
    }
}
