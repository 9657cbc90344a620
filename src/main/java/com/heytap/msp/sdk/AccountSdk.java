/*
 * Gives the account features as static methods, and most of them forward to one shared
 * AccountSdkInterface instance. That instance is an AccountSdkImpl created when the class loads.
 * Most queries come in pairs: a synchronous form returns the value directly, and a Callback form
 * receives a BizResponse that wraps the same kind of result. Setup goes through init, which passes
 * the Context and AccountConfig to the delegate. getAppPackageName is the one lookup that goes to
 * AccountPackageResolver rather than to the delegate.
 */
package com.heytap.msp.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.heytap.msp.account.bean.AccountCountry;
import com.heytap.msp.account.bean.AccountRequest;
import com.heytap.msp.account.bean.AuthToken;
import com.heytap.msp.account.bean.UserName;
import com.heytap.msp.account.common.AccountPackageResolver;
import com.heytap.msp.account.common.LogUtils;
import com.heytap.msp.account.impl.AccountSdkImpl;
import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.sdk.account.AccountConfig;
import com.heytap.msp.sdk.account.AccountSdkInterface;
import com.heytap.msp.sdk.base.callback.Callback;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;

/**
 * @ClassName: AccountSdk
 */
@Keep
public class AccountSdk {

    private static final String TAG = "AccountSdk";
    /**
     * The delegate is created once per class load and shared by every static method. This class
     * never reassigns it, so all callers reach the same delegate state.
     */
    private static AccountSdkInterface mDelegate = new AccountSdkImpl();

    /**
     * The context and config are handed to the delegate unchanged. This facade keeps no copy of
     * them.
     */
    public static void init(Context context, AccountConfig config) {
        mDelegate.init(context, config);
    }

    public static boolean isLogin() {
        return mDelegate.isLogin();
    }

    public static void isLogin(Callback<BizResponse<Boolean>> callback) {
        mDelegate.isLogin(callback);
    }

    /**
     * The country methods come as two pairs. The Callback forms deliver a Boolean or an
     * AccountCountry inside a BizResponse, and the synchronous forms return a boolean or a String.
     */
    public static void isSupportAccountCountry(Callback<BizResponse<Boolean>> callback){
        mDelegate.isSupportAccountCountry(callback);
    }
    public static  void reqAccountCountry(Callback<BizResponse<AccountCountry>> callback){
        mDelegate.reqAccountCountry(callback);
    }
    public static boolean isSupportAccountCountry(){
        return mDelegate.isSupportAccountCountry();
    }
    public static String reqAccountCountry(){
        return mDelegate.reqAccountCountry();
    }

    public static void logout() {
        mDelegate.logout();
    }

    public static void logout(Callback<BizResponse<Boolean>> callback) {
        mDelegate.logout(callback);
    }

    public static String getToken() {
        return mDelegate.getToken();
    }

    public static void getToken(Callback<BizResponse<AuthToken>> callback) {
        mDelegate.getToken(callback);
    }

    /**
     * Unlike getToken, which yields an AuthToken, this call takes an AccountRequest and delivers a
     * UserEntity through the callback.
     */
    public static void reqToken(final AccountRequest request, Callback<BizResponse<UserEntity>> callback) {
        mDelegate.reqToken(request, callback);
    }

    /**
     * Both getUserName forms are marked deprecated. They still forward to the delegate as before.
     */
    @Deprecated
    public static String getUserName() {
        return mDelegate.getUserName();
    }

    @Deprecated
    public static void getUserName(Callback<BizResponse<UserName>> callback) {
        mDelegate.getUserName(callback);
    }

    public static AccountEntity getAccountEntity() {
        return mDelegate.getAccountEntity();
    }

    public static void getAccountEntity(Callback<BizResponse<AccountEntity>> callback) {
        mDelegate.getAccountEntity(callback);
    }

    public static AccountResult getAccountResult() {
        return mDelegate.getAccountResult();
    }

    public static void getAccountResult(Callback<BizResponse<AccountResult>> callback) {
        mDelegate.getAccountResult(callback);
    }

    public static void removeAllCallbacks() {
        LogUtils.d(TAG, "removeAllCallbacks()");
    }

    public static void removeCallback(Callback callback) {
        LogUtils.d(TAG, "removeAllCallbacks()");
    }

    public static void startAccountSettingsActivity() {
        mDelegate.startAccountSettingsActivity();
    }

    /**
     * This resolves the package from the given context and config through AccountPackageResolver,
     * not through the delegate. It can be called without init having run.
     */
    public static String getAppPackageName(Context context, AccountConfig config) {
        return AccountPackageResolver.getAppPackageName(context, config);
    }

    public static void reqReSignIn(Callback<BizResponse<UserEntity>> callback) {
        mDelegate.reqReSignIn(callback);
    }

    public static void reqSignInAccount(Callback<BizResponse<SignInAccount>> callback) {
        mDelegate.reqSignInAccount(callback);
    }

    public static void getSignInAccount(Callback<BizResponse<SignInAccount>> callback) {
        mDelegate.getSignInAccount(callback);
    }

    /**
     * The returned object is the same instance the static methods use. Calls made through it share
     * state with this facade, and getConfig is reachable only this way.
     */
    public static AccountSdkInterface getDelegate() {
        return mDelegate;
    }

    public static Context getContext() {
        return mDelegate.getContext();
    }
}
