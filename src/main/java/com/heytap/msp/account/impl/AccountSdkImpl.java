/*
 * Implements the MSP account interface on top of the account open SDK. init stores the context,
 * the config and the app id, and it starts that SDK when the SDK holds no config for the id; every
 * later call finds the SDK client through that id. An async method wraps its callback in a Reply
 * registered in pending, checks readiness, then chains SDK callbacks (token, login, account info)
 * and ends by sending or failing the Reply. The sync methods block on the same SDK calls through
 * await, and SDK failures become MSP codes through failureCode and describe.
 */
package com.heytap.msp.account.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.account.bean.AccountCountry;
import com.heytap.msp.account.bean.AccountRequest;
import com.heytap.msp.account.bean.AuthToken;
import com.heytap.msp.account.bean.UserName;
import com.heytap.msp.account.common.LogUtils;
import com.heytap.msp.account.error.AccountErrorCode;
import com.heytap.msp.bean.BizResponse;
import com.heytap.msp.sdk.account.AccountConfig;
import com.heytap.msp.sdk.account.AccountSdkInterface;
import com.heytap.msp.sdk.base.callback.Callback;
import com.heytap.usercenter.accountsdk.AccountResult;
import com.heytap.usercenter.accountsdk.model.AccountEntity;
import com.heytap.usercenter.accountsdk.model.BasicUserInfo;
import com.heytap.usercenter.accountsdk.model.SignInAccount;
import com.nearme.aidl.UserEntity;
import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.ILogoutCallback;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;
import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The delegate behind AccountSdk. The app's account is held by the account open SDK in the app
 * itself (com.platform.usercenter.account.ams), so every call hands on to that SDK's client of the
 * app id that init's AccountConfig carries in its extension. Async answers reach their callbacks
 * on the main thread, each at most once, and not after removeCallback / removeAllCallbacks.
 */
public class AccountSdkImpl implements AccountSdkInterface {

    private static final String TAG = "AccountSdkImpl";

    /** UserEntity result of a sign-in that handed back a token. */
    private static final int RESULT_SIGN_IN_SUCCESS = 30001001;

    private static final String MSG_SUCCESS = "success";

    /**
     * The fields are written in init on the caller's thread but read on SDK worker threads and on
     * the main thread; volatile makes init's writes visible there.
     */
    private volatile Context mContext;

    private volatile AccountConfig mConfig;

    /**
     * Stays null until an init succeeds, and client() treats null as not ready.
     */
    private volatile String mAppId;

    /** The answers still owed, one per call. */
    private final Set<Reply<?>> pending = ConcurrentHashMap.newKeySet();

    /**
     * Created on first use inside the synchronized mainHandler().
     */
    private Handler mainHandler;

    /** One call's answer: posted to the main thread, dropped if its callback was removed. */
    private final class Reply<T> {

        final Callback<BizResponse<T>> callback;

        /**
         * Only a non-null callback is tracked, and registering it at construction lets
         * removeCallback cancel it before any answer is sent.
         */
        Reply(Callback<BizResponse<T>> callback) {
            this.callback = callback;
            if (callback != null) {
                pending.add(this);
            }
        }

        void send(int code, String message, T response) {
            if (callback == null) {
                return;
            }
            // The response is built on the thread that answers, while the callback itself runs on
            // the main thread.
            BizResponse<T> bizResponse = new BizResponse<>(code, message, response);
            LogUtils.d(TAG, "answer " + bizResponse);
            mainHandler().post(() -> {
                // remove returns true only once per Reply, so a second send for the same call is
                // dropped, and so is a Reply that removeCallback or removeAllCallbacks took out
                // before the post ran.
                if (pending.remove(this)) {
                    callback.callback(bizResponse);
                }
            });
        }

        /**
         * For example, a null response becomes ERROR_ACCOUNT_RESPONSE_IS_NULL with "the account
         * SDK gave no answer", and a not-signed-in response becomes ERROR_ACCOUNT_TOKEN_IS_NULL.
         */
        void fail(AcApiResponse<?> response, int code) {
            send(failureCode(response, code), describe(response), null);
        }
    }

    /**
     * Replies are sent from SDK worker threads, so the lazy creation is synchronized to make every
     * sender share one Handler.
     */
    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    @Override
    public void init(Context context, AccountConfig config) {
        LogUtils.i_ignore(TAG, "init " + config);
        // A rejected init returns before any field is written, so an earlier successful init stays
        // in force.
        if (context == null || config == null || config.extension == null
                || TextUtils.isEmpty(config.extension.appId)) {
            LogUtils.e(TAG, "init: no context, or the config carries no app id in its extension");
            return;
        }
        // The application context outlives any activity that is passed in; logout and
        // startAccountSettingsActivity later use it.
        mContext = context.getApplicationContext();
        mConfig = config;
        mAppId = config.extension.appId;
        // The app starts the account SDK itself; when it has not, it is started here with the
        // same access values, so that the calls below have an account to answer from.
        if (AcAccountManager.getConfig(mAppId) == null) {
            AcAccountManager.init(mContext, new AcOpenAccountConfig.Builder()
                    .setAppId(mAppId)
                    .setAppKey(config.extension.appKey)
                    .setBrand(config.extension.brand)
                    .setCountry(config.country)
                    .create());
        }
    }

    /** The account SDK's client of this app, or null before init. */
    private IAcAccountClient client() {
        // Reads the volatile field once, so the null check and the lookup see the same id even if
        // init runs at the same time.
        String appId = mAppId;
        return appId == null ? null : AcAccountManager.getClient(appId);
    }

    /** True (and the reply answered) when init has not run. */
    private boolean notReady(Reply<?> reply) {
        if (client() != null) {
            return false;
        }
        // The answer still goes out through send, so even a not-ready reply reaches the callback
        // on the main thread.
        reply.send(AccountErrorCode.ERROR_NOT_INIT, "AccountSdk.init has not run", null);
        return true;
    }

    @Override
    public boolean isLogin() {
        IAcAccountClient client = client();
        // Checks only whether the SDK has a token stored and does not ask the server.
        return client != null && client.isTokenExist();
    }

    @Override
    public void isLogin(Callback<BizResponse<Boolean>> callback) {
        Reply<Boolean> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        AcThreadPoolUtils.runOnWorkerThread(
                () -> reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS, isLogin()));
    }

    @Override
    public void logout() {
        // Before init this logs and returns without sending the broadcast.
        if (client() == null) {
            LogUtils.e(TAG, "logout: AccountSdk.init has not run");
            return;
        }
        // The account SDK drops the account on its own logout broadcast.
        mContext.sendBroadcast(new Intent(AcOpenConstant.getActionLogoutXor8())
                .setPackage(mContext.getPackageName()));
    }

    @Override
    public void logout(Callback<BizResponse<Boolean>> callback) {
        Reply<Boolean> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        // The listener is registered before the broadcast goes out so the logout event cannot be
        // missed, and it unregisters itself on the first call so later logouts do not answer this
        // Reply again.
        AcOpenAccountManager.getInstance().registerLogoutCallback(new ILogoutCallback() {
            @Override
            public void onLogout() {
                AcOpenAccountManager.getInstance().unregisterLogoutCallback(this);
                reply.send(AccountErrorCode.SUCCESS, "account logout success", true);
            }
        });
        // If the SDK never reports the logout, the Reply stays in pending until it is removed.
        logout();
    }

    @Override
    public String getToken() {
        // Blocks the calling thread until the SDK answers or its timeout passes; a missing token
        // and a timeout both give null.
        AcApiResponse<AcAccountToken> token = tokenNow();
        return hasToken(token) ? token.getData().getAccessToken() : null;
    }

    @Override
    public void getToken(Callback<BizResponse<AuthToken>> callback) {
        Reply<AuthToken> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        client().getH5Token(token -> {
            if (hasToken(token)) {
                reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS,
                        new AuthToken(token.getData().getAccessToken()));
            } else {
                reply.fail(token, AccountErrorCode.ERROR_ACCOUNT_RESPONSE_INCORRECT);
            }
        });
    }

    /**
     * The stored token; with none, the account SDK's login (the login page when no sign-in is
     * kept). The request's activity, when given, starts the page.
     */
    @Override
    public void reqToken(AccountRequest request, Callback<BizResponse<UserEntity>> callback) {
        Reply<UserEntity> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        // A request that carries an activity starts the login page from that activity; otherwise
        // the application context is used.
        Context context = request != null && request.getActivity() != null
                ? request.getActivity() : mContext;
        tokenOrLogin(context, token -> {
            if (hasToken(token)) {
                // The sign-in's token is answered together with the account's name, fetched by
                // answerUserEntity.
                answerUserEntity(token.getData().getAccessToken(), reply);
            } else {
                reply.fail(token, AccountErrorCode.ERROR_ACCOUNT_LOGIN_FAIL);
            }
        });
    }

    /**
     * The account SDK's login: a kept sign-in is checked with the server and a fresh token of
     * this app is issued; an expired one (or none) opens the login page.
     */
    @Override
    public void reqReSignIn(Callback<BizResponse<UserEntity>> callback) {
        Reply<UserEntity> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        // Goes straight to the SDK's login without first looking for a stored token, unlike
        // tokenOrLogin.
        client().login(mContext, true, token -> {
            if (hasToken(token)) {
                answerUserEntity(token.getData().getAccessToken(), reply);
            } else if (token != null && token.getCode() == ResponseEnum.ERROR_USER_CANCEL.getCode()) {
                reply.fail(token, AccountErrorCode.ERROR_ACCOUNT_CANCEL_TOKEN_REFRESH);
            } else {
                reply.fail(token, AccountErrorCode.ERROR_ACCOUNT_TOKEN_REFRESH_FAIL);
            }
        });
    }

    /** The stored token, or the login when none is stored. */
    private void tokenOrLogin(Context context, AcCallback<AcApiResponse<AcAccountToken>> callback) {
        IAcAccountClient client = client();
        // Callers have passed notReady, so client is not null here. Only a not-signed-in answer
        // (ERROR_NOT_AUTH) leads to login; a null answer or any other failure goes to the callback
        // as it is.
        client.getH5Token(token -> {
            if (token != null && token.getCode() == ResponseEnum.ERROR_NOT_AUTH.getCode()) {
                client.login(context, true, callback);
            } else {
                callback.call(token);
            }
        });
    }

    /** A UserEntity of the token and the account's name (null when the server gives none). */
    private void answerUserEntity(String authToken, Reply<UserEntity> reply) {
        // Always answers success: a missing account name only gets logged, and the result is
        // RESULT_SIGN_IN_SUCCESS, the same number AccountLoginHandler reads as a successful login.
        client().getAccountInfo(info -> {
            String name = hasData(info) ? info.getData().getAccountName() : null;
            if (name == null) {
                LogUtils.w(TAG, "no account name: " + describe(info));
            }
            reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS,
                    new UserEntity(RESULT_SIGN_IN_SUCCESS, MSG_SUCCESS, name, authToken));
        });
    }

    @Override
    public String getUserName() {
        AcApiResponse<AcAccountInfo> info = accountInfoNow();
        return hasData(info) ? info.getData().getAccountName() : null;
    }

    @Override
    public void getUserName(Callback<BizResponse<UserName>> callback) {
        Reply<UserName> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        client().getAccountInfo(info -> {
            if (hasData(info)) {
                reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS,
                        new UserName(info.getData().getAccountName()));
            } else {
                reply.fail(info, AccountErrorCode.ERROR_ACCOUNT_GET_USER_INFO_FAIL);
            }
        });
    }

    @Override
    public AccountEntity getAccountEntity() {
        // Two awaits in a row, so with an SDK timeout of T this can block for up to 2T.
        AcApiResponse<AcAccountToken> token = tokenNow();
        if (!hasToken(token)) {
            return null;
        }
        AcApiResponse<AcAccountInfo> info = accountInfoNow();
        if (!hasData(info)) {
            return null;
        }
        return new AccountEntity(info.getData().getSsoid(), info.getData().getAccountName(),
                token.getData().getAccessToken());
    }

    @Override
    public void getAccountEntity(Callback<BizResponse<AccountEntity>> callback) {
        Reply<AccountEntity> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        // Runs on a worker thread because tokenNow and accountInfoNow block.
        AcThreadPoolUtils.runOnWorkerThread(() -> {
            AcApiResponse<AcAccountToken> token = tokenNow();
            if (!hasToken(token)) {
                reply.fail(token, AccountErrorCode.ERROR_ACCOUNT_RESPONSE_INCORRECT);
                return;
            }
            AcApiResponse<AcAccountInfo> info = accountInfoNow();
            if (!hasData(info)) {
                reply.fail(info, AccountErrorCode.ERROR_ACCOUNT_GET_USER_INFO_FAIL);
                return;
            }
            reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS, new AccountEntity(
                    info.getData().getSsoid(), info.getData().getAccountName(),
                    token.getData().getAccessToken()));
        });
    }

    @Override
    public AccountResult getAccountResult() {
        AcApiResponse<AcAccountInfo> info = accountInfoNow();
        return hasData(info) ? toAccountResult(info.getData()) : null;
    }

    @Override
    public void getAccountResult(Callback<BizResponse<AccountResult>> callback) {
        Reply<AccountResult> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        client().getAccountInfo(info -> {
            if (hasData(info)) {
                reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS, toAccountResult(info.getData()));
            } else {
                reply.fail(info, AccountErrorCode.ERROR_ACCOUNT_GET_USER_INFO_FAIL);
            }
        });
    }

    private static AccountResult toAccountResult(AcAccountInfo info) {
        return new AccountResult(info.getSsoid(), info.getAccountName(), info.getAvatarUrl());
    }

    @Override
    public void removeAllCallbacks() {
        // Answers that are already posted find their Reply gone and are dropped; the SDK calls
        // still in flight carry on.
        pending.clear();
    }

    @Override
    public void removeCallback(Callback callback) {
        // Matches the callback by identity and removes every Reply that holds it, so one callback
        // used for two calls loses both answers.
        pending.removeIf(reply -> reply.callback == callback);
    }

    /** The account SDK's account settings page; not started when no account is signed in. */
    @Override
    public void startAccountSettingsActivity() {
        if (client() == null) {
            LogUtils.e(TAG, "startAccountSettingsActivity: AccountSdk.init has not run");
            return;
        }
        // A null intent means no account is signed in, so the settings page is not started.
        Intent intent = AcAccountManager.getAccountSettingIntent(mContext);
        if (intent == null) {
            LogUtils.e(TAG, "startAccountSettingsActivity: no account is signed in");
            return;
        }
        mContext.startActivity(intent);
    }

    /** Signs in when no token is stored, then answers like getSignInAccount. */
    @Override
    public void reqSignInAccount(Callback<BizResponse<SignInAccount>> callback) {
        Reply<SignInAccount> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        // Unlike reqToken, this always starts any login from the application context.
        tokenOrLogin(mContext, token -> {
            if (hasToken(token)) {
                answerSignInAccount(token.getData().getAccessToken(), reply);
            } else {
                reply.fail(token, AccountErrorCode.ERROR_ACCOUNT_LOGIN_FAIL);
            }
        });
    }

    /** The kept sign-in: not signed in (isLogin false) when no token is stored. */
    @Override
    public void getSignInAccount(Callback<BizResponse<SignInAccount>> callback) {
        Reply<SignInAccount> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        // There are three outcomes: a token gives the signed-in account, not signed in is a
        // success with isLogin false, and anything else fails.
        client().getH5Token(token -> {
            if (hasToken(token)) {
                answerSignInAccount(token.getData().getAccessToken(), reply);
            } else if (token != null && token.getCode() == ResponseEnum.ERROR_NOT_AUTH.getCode()) {
                reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS,
                        new SignInAccount(false, null, null));
            } else {
                reply.fail(token, AccountErrorCode.ERROR_ACCOUNT_RESPONSE_INCORRECT);
            }
        });
    }

    /**
     * Unlike answerUserEntity, this fails when the account info cannot be read.
     */
    private void answerSignInAccount(String token, Reply<SignInAccount> reply) {
        client().getAccountInfo(info -> {
            if (hasData(info)) {
                AcAccountInfo data = info.getData();
                reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS, new SignInAccount(true, token,
                        new BasicUserInfo(data.getSsoid(), data.getAccountName(), data.getCountry())));
            } else {
                reply.fail(info, AccountErrorCode.ERROR_ACCOUNT_GET_USER_INFO_FAIL);
            }
        });
    }

    @Override
    public AccountConfig getConfig() {
        // Null until an init succeeds.
        return mConfig;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void isSupportAccountCountry(Callback<BizResponse<Boolean>> callback) {
        Reply<Boolean> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        client().getAccountInfo(info -> {
            if (hasData(info)) {
                reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS,
                        isSupportCountry(info.getData().getCountry()));
            } else {
                reply.fail(info, AccountErrorCode.ERROR_ACCOUNT_GET_USER_INFO_FAIL);
            }
        });
    }

    @Override
    public void reqAccountCountry(Callback<BizResponse<AccountCountry>> callback) {
        Reply<AccountCountry> reply = new Reply<>(callback);
        if (notReady(reply)) {
            return;
        }
        client().getAccountInfo(info -> {
            if (hasData(info)) {
                reply.send(AccountErrorCode.SUCCESS, MSG_SUCCESS,
                        new AccountCountry(info.getData().getCountry()));
            } else {
                reply.fail(info, AccountErrorCode.ERROR_ACCOUNT_GET_USER_INFO_FAIL);
            }
        });
    }

    @Override
    public boolean isSupportAccountCountry() {
        AcApiResponse<AcAccountInfo> info = accountInfoNow();
        return hasData(info) && isSupportCountry(info.getData().getCountry());
    }

    @Override
    public String reqAccountCountry() {
        AcApiResponse<AcAccountInfo> info = accountInfoNow();
        return hasData(info) ? info.getData().getCountry() : null;
    }

    /**
     * An account's country is supported when it is the one the config names (any case); a config
     * that names none takes every country.
     */
    private boolean isSupportCountry(String accountCountry) {
        // Matches the account country against the configured one without regard to case: config
        // "CN" with account "cn" is true. With no country in the config, account "IN" is true but
        // a null or empty country is false.
        AccountConfig config = mConfig;
        if (config == null || TextUtils.isEmpty(config.country)) {
            return !TextUtils.isEmpty(accountCountry);
        }
        return config.country.equalsIgnoreCase(accountCountry);
    }

    private AcApiResponse<AcAccountToken> tokenNow() {
        IAcAccountClient client = client();
        // Null before init, when the SDK does not answer in time, or when the SDK's answer itself
        // is null.
        return client == null ? null : await(client::getH5Token);
    }

    private AcApiResponse<AcAccountInfo> accountInfoNow() {
        IAcAccountClient client = client();
        return client == null ? null : await(client::getAccountInfo);
    }

    /**
     * Lets method references such as client::getH5Token be passed to await.
     */
    private interface AsyncCall<T> {

        void start(AcCallback<AcApiResponse<T>> callback);
    }

    /**
     * Waits for an account SDK call (its answer comes on the SDK's worker thread) for the SDK's
     * timeout; null when it does not answer in time.
     */
    private <T> AcApiResponse<T> await(AsyncCall<T> call) {
        // The timeout in milliseconds comes from the SDK config for this app id, or the SDK's
        // default when there is no config.
        AcOpenAccountConfig config = AcAccountManager.getConfig(mAppId);
        long timeout = config == null ? AcOpenAccountConfig.DEFAULT_REQ_TIMEOUT : config.getTimeout();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<AcApiResponse<T>> answer = new AtomicReference<>();
        // If the SDK answers inside start, the latch is already down and await returns at once; an
        // answer that comes after the timeout only sets a value no one reads.
        call.start(response -> {
            answer.set(response);
            done.countDown();
        });
        try {
            // On a timeout, answer.get() is normally still null, so the caller sees no answer.
            if (!done.await(timeout, TimeUnit.MILLISECONDS)) {
                LogUtils.e(TAG, "the account SDK did not answer in " + timeout + " ms");
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can see it, then returns whatever answer
            // has arrived, possibly null.
            Thread.currentThread().interrupt();
        }
        return answer.get();
    }

    private static boolean hasData(AcApiResponse<?> response) {
        return response != null && response.isSuccess() && response.getData() != null;
    }

    private static boolean hasToken(AcApiResponse<AcAccountToken> token) {
        // An empty access token counts as no token.
        return hasData(token) && !TextUtils.isEmpty(token.getData().getAccessToken());
    }

    /**
     * The MSP code of a failed account SDK answer: none at all, not signed in, and a success that
     * carries nothing have their own codes; anything else is the call's own failure code.
     */
    private static int failureCode(AcApiResponse<?> response, int otherwise) {
        // The checks run in this order: a null response first, then not signed in, then a success
        // that carries no data (ERROR_ACCOUNT_RESPONSE_INCORRECT); only a plain failure gets the
        // caller's code.
        if (response == null) {
            return AccountErrorCode.ERROR_ACCOUNT_RESPONSE_IS_NULL;
        }
        if (response.getCode() == ResponseEnum.ERROR_NOT_AUTH.getCode()) {
            return AccountErrorCode.ERROR_ACCOUNT_TOKEN_IS_NULL;
        }
        if (response.isSuccess()) {
            return AccountErrorCode.ERROR_ACCOUNT_RESPONSE_INCORRECT;
        }
        return otherwise;
    }

    private static String describe(AcApiResponse<?> response) {
        return response == null ? "the account SDK gave no answer"
                : "account SDK code " + response.getCode() + ": " + response.getMsg();
    }
}
