/*
 * Declares the account operations that AccountSdk forwards to, so the static facade depends only
 * on this contract. Most queries are declared in pairs: a blocking form returns the value, and a
 * form taking a Callback delivers it wrapped in a BizResponse.
 */
package com.heytap.msp.sdk.account;

import android.content.Context;

import com.heytap.msp.account.bean.AccountCountry;
import com.heytap.msp.account.bean.AccountRequest;
import com.heytap.msp.account.bean.AuthToken;
import com.heytap.msp.account.bean.UserName;
import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.sdk.base.callback.Callback;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;

public interface AccountSdkInterface {


    /**
     * The context and config given here are the same ones AccountSdk.init receives.
     */
    void init(Context context, AccountConfig config);

    boolean isLogin();

    void isLogin(Callback<BizResponse<Boolean>> callback);

    void logout();

    void logout(Callback<BizResponse<Boolean>> callback);

    String getToken();

    void getToken(Callback<BizResponse<AuthToken>> callback);

    /**
     * This takes an AccountRequest and answers with a UserEntity, while getToken answers with an
     * AuthToken or a plain String.
     */
    void reqToken(final AccountRequest request, Callback<BizResponse<UserEntity>> callback);

    String getUserName();

    void getUserName(Callback<BizResponse<UserName>> callback);

    AccountEntity getAccountEntity();

    void getAccountEntity(Callback<BizResponse<AccountEntity>> callback);

    AccountResult getAccountResult();

    void getAccountResult(Callback<BizResponse<AccountResult>> callback);

    /**
     * AccountSdk's methods of the same names only log and do not call these two. They are reached
     * only by code that holds the delegate.
     */
    void removeAllCallbacks();

    void removeCallback(Callback callback);

    void startAccountSettingsActivity();

    void reqReSignIn(Callback<BizResponse<UserEntity>> callback);

    void reqSignInAccount(Callback<BizResponse<SignInAccount>> callback);

    void getSignInAccount(Callback<BizResponse<SignInAccount>> callback);

    /**
     * AccountSdk has no static counterpart for getConfig. Callers reach it through
     * AccountSdk.getDelegate().
     */
    AccountConfig getConfig();

    Context getContext();
    /**
     * Both country checks have a Callback form and a blocking form, matching the pairing used for
     * the other queries.
     */
    void isSupportAccountCountry(Callback<BizResponse<Boolean>> callback);

    void reqAccountCountry(Callback<BizResponse<AccountCountry>> callback);

    boolean isSupportAccountCountry();
    String  reqAccountCountry();
}
