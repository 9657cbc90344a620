/*
 * Stand-in for com.heytap.usercenter.accountsdk.AccountAgent (the vendor account SDK's entry, a
 * sign-in service no registry serves): hands on to the app's MSP account SDK
 * (com.heytap.msp.sdk.AccountSdk), whose sign-in the account server stand-in issued. Only the
 * members its callers use.
 */
package com.heytap.usercenter.accountsdk;

import android.content.Context;

import com.heytap.msp.sdk.AccountSdk;
import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;

public final class AccountAgent {

    private AccountAgent() {
    }

    /** The signed-in account (isLogin false when none); null when the SDK could not answer. */
    public static void getSignInAccount(Context context, String appCode,
            AccountNameTask.onReqAccountCallback<SignInAccount> callback) {
        callback.onReqStart();
        AccountSdk.getSignInAccount(response -> callback.onReqFinish(response == null ? null : response.getResponse()));
    }

    /** The signed-in account's token, or "" when no account is signed in. */
    public static String getToken(Context context, String appCode) {
        String token = AccountSdk.getToken();
        return token == null ? "" : token;
    }
}
