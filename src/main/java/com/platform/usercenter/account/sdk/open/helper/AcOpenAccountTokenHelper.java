/*
 * Runs the open SDK's token flows against the account server and storage through one shared
 * instance. A login opens the H5 page and parks its callback in pendingLogins under the trace id.
 * Whichever of the start failure, onLoginWebResult or onLoginWebClosed removes the entry first
 * gives the one answer, so each callback is answered at most once. A handed-back sign-in is
 * stored, and authToken then exchanges its id token for the app's tokens. The other methods read
 * the app's stored token, call the server synchronously and add a node to the call's trace chain.
 */
package com.platform.usercenter.account.sdk.open.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.net.AcOpenAccountApi;
import com.platform.usercenter.account.sdk.open.net.AcOpenLoginResult;
import com.platform.usercenter.account.sdk.open.net.AcOpenTokenResult;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenRequestUtil;
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewActivity;
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewHelper;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The token work of the open SDK: checking a sign-in with the server for an app, the H5 login
 * page and what it hands back, refreshing, the account info and the account settings page. The
 * blocking calls here run on the SDK's worker threads.
 */
public class AcOpenAccountTokenHelper {

  private static final String TAG = "AcOpenAccountTokenHelper";

  private static final AcOpenAccountTokenHelper INSTANCE = new AcOpenAccountTokenHelper();

  /** Logins waiting for the H5 login page, by trace id. */
  private final Map<String, PendingLogin> pendingLogins = new ConcurrentHashMap<>();

  /**
   * Everything onLoginWebResult needs in order to finish a login after the page answers, captured
   * when the page is opened.
   */
  private static final class PendingLogin {

    /**
     * The application context, put in by openLoginWeb, so a parked login does not hold the calling
     * activity.
     */
    final Context context;
    final String appId;
    final boolean isSilent;
    final AcCallback<AcApiResponse<AcAccountToken>> callback;

    PendingLogin(Context context, String appId, boolean isSilent,
        AcCallback<AcApiResponse<AcAccountToken>> callback) {
      this.context = context;
      this.appId = appId;
      this.isSilent = isSilent;
      this.callback = callback;
    }
  }

  private AcOpenAccountTokenHelper() {
  }

  public static AcOpenAccountTokenHelper getInstance() {
    return INSTANCE;
  }

  private static AcOpenAccountApi api(Context context) {
    return AcOpenNetworkUtil.getInstance(context).getRetrofitApi(null, AcOpenAccountApi.class);
  }

  private static AcAccountToken toAccountToken(AcOpenAuthToken token) {
    return new AcAccountToken(token.getAccessToken(), token.getIdToken(),
        token.getAccessTokenExp());
  }

  /**
   * Records a node with no duration: start and end are both read at the moment of the call, with
   * an empty attribute map.
   */
  private static void node(String traceId, Context context, String methodId, String desc) {
    AcChainManager.addChainNode(traceId, context, new HashMap<>(), System.currentTimeMillis(),
        System.currentTimeMillis(), methodId, null, desc, null, null);
  }

  /**
   * Asks the server for appId's tokens with the account's id token. On success they are stored
   * for appId; on 4043 (the sign-in expired) the sign-in and appId's tokens are dropped and the
   * 4043 is returned.
   */
  public AcApiResponse<AcAccountToken> authToken(Context context, String appId, String deviceId,
      String idToken, boolean isSilent, String traceId) {
    // The package signature goes both into the request and into the stored token, so
    // refreshAuthToken can reuse it later.
    String pkgSign = AcOpenAppUtil.getPkgSign(context);
    AcApiResponse<AcOpenTokenResult> response = AcOpenNetworkUtil.getInstance(context)
        .retrofitCallSync(api(context).authToken(
            AcOpenRequestUtil.authTokenBody(appId, deviceId, idToken, pkgSign, isSilent)), traceId);
    // The node is added before any outcome check, so each server answer leaves its code in the
    // trace.
    node(traceId, context, "AcOpenAccountTokenHelper_authToken", "code " + response.getCode());
    // The expired case is checked ahead of the general failure so that the account and the app's
    // tokens are removed. Only the code and message are passed back, without data.
    if (response.getCode() == ResponseEnum.NET_ACCOUNT_EXPIRED.getCode()) {
      AcOpenStorageHelper.getInstance(context).removeExpiredAccount(appId);
      return new AcApiResponse<>(response.getCode(), response.getMsg());
    }
    if (!response.isSuccess()) {
      return new AcApiResponse<>(response.getCode(), response.getMsg());
    }
    // A reply marked as success but with no data or an empty access token is turned into 5000 (no
    // data from the server).
    if (response.getData() == null || TextUtils.isEmpty(response.getData().accessToken)) {
      return new AcApiResponse<>(ResponseEnum.NETWORK_DATA_NULL.getCode(),
          ResponseEnum.NETWORK_DATA_NULL.getRemark());
    }
    AcOpenTokenResult result = response.getData();
    // When the server leaves out the id token, the one just used for the request is kept, so the
    // stored token still has one.
    if (TextUtils.isEmpty(result.idToken)) {
      result.idToken = idToken;
    }
    AcOpenAuthToken token = AcOpenRequestUtil.toAuthToken(appId, deviceId, pkgSign, result);
    AcOpenStorageHelper.getInstance(context).saveAuthToken(appId, token);
    return new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(),
        toAccountToken(token));
  }

  /**
   * Opens the H5 login page in the SDK's web view. The callback is answered when the page hands
   * back a sign-in (then with appId's tokens) or when the page is closed without one.
   */
  public void openLoginWeb(Context context, String appId, boolean isSilent, String traceId,
      AcCallback<AcApiResponse<AcAccountToken>> callback) {
    // The device id, URL and pending login use the application context, while the activity itself
    // is started from the caller's context.
    Context appContext = context.getApplicationContext();
    String deviceId = AcOpenStorageHelper.getInstance(appContext).getDeviceId();
    String url = AcOpenWebViewHelper.getInstance(appContext)
        .buildLoginUrl(appId, deviceId, isSilent);
    Intent intent = AcOpenWebViewActivity.createIntent(context, url, traceId, null);
    // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
    // Activity.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    // The login is parked before the start is posted, so a result or close that arrives quickly
    // still finds it.
    pendingLogins.put(traceId, new PendingLogin(appContext, appId, isSilent, callback));
    node(traceId, appContext, "AcOpenAccountTokenHelper_openLoginWeb", "open login page");
    // The start is posted to the main thread, so this method may be called from the worker thread.
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        context.startActivity(intent);
      } catch (RuntimeException e) {
        AcLogUtil.e(TAG, "openLoginWeb " + e.getMessage());
        // The callback fires only if this path removed the entry; if a result or close already
        // took it, nothing more is sent.
        if (pendingLogins.remove(traceId) != null) {
          callback.call(new AcApiResponse<>(ResponseEnum.ERROR_UNKNOWN_INNER_ERROR.getCode(),
              "login page did not open: " + e.getMessage()));
        }
      }
    });
  }

  /**
   * The login page of traceId handed back a sign-in (JSON {@link AcOpenLoginResult}): it is
   * stored, then the app's tokens are asked for with it and the waiting callback answered.
   */
  public void onLoginWebResult(String traceId, String resultJson) {
    // Removing the entry claims the login, so a second result or a result after a close is logged
    // and dropped.
    PendingLogin pending = pendingLogins.remove(traceId);
    if (pending == null) {
      AcLogUtil.e(TAG, "onLoginWebResult: no login waiting for " + traceId);
      return;
    }
    // Moved to a worker thread because authToken blocks on the network and the callbacks are meant
    // to run there.
    AcThreadPoolUtils.runOnWorkerThread(() -> {
      AcOpenLoginResult result = AcJsonUtils.stringToClass(resultJson, AcOpenLoginResult.class);
      // A result that cannot be parsed, or that lacks the ssoid or the id token, answers 5000
      // without storing anything.
      if (result == null || TextUtils.isEmpty(result.ssoid)
          || TextUtils.isEmpty(result.idToken)) {
        pending.callback.call(new AcApiResponse<>(ResponseEnum.NETWORK_DATA_NULL.getCode(),
            "login page handed back no sign-in"));
        return;
      }
      AcOpenStorageHelper storage = AcOpenStorageHelper.getInstance(pending.context);
      String deviceId = storage.getDeviceId();
      // The sign-in is stored before the token request, so it stays even if authToken then fails,
      // unless that failure is 4043, which removes it.
      storage.saveAcOpenAccountToken(new AcOpenAccountToken(result.ssoid, result.idToken, deviceId,
          result.secondaryToken, result.accountName));
      pending.callback.call(authToken(pending.context, pending.appId, deviceId, result.idToken,
          pending.isSilent, traceId));
    });
  }

  /** The login page of traceId closed; a login still waiting is answered as cancelled. */
  public void onLoginWebClosed(String traceId) {
    PendingLogin pending = pendingLogins.remove(traceId);
    if (pending != null) {
      // The cancel goes out on a worker thread to match the other answers of this callback.
      AcThreadPoolUtils.runOnWorkerThread(() -> pending.callback.call(new AcApiResponse<>(
          ResponseEnum.ERROR_USER_CANCEL.getCode(), ResponseEnum.ERROR_USER_CANCEL.getRemark())));
    }
  }

  /**
   * appId's stored token. Past its refresh time it is refreshed first; if that fails other than
   * by the sign-in expiring, a token that has not yet expired is still answered.
   */
  public AcApiResponse<AcAccountToken> getAuthToken(Context context, String appId,
      String traceId) {
    AcOpenAuthToken token = AcOpenStorageHelper.getInstance(context).getAcOpenAuthToken(appId);
    if (token == null) {
      return new AcApiResponse<>(ResponseEnum.ERROR_NOT_AUTH.getCode(),
          ResponseEnum.ERROR_NOT_AUTH.getRemark());
    }
    long now = System.currentTimeMillis();
    // A refresh is tried only when the stored refresh time is above zero and has been reached. For
    // example, with refresh time 1000 and expiry 2000 at now = 1500, a refresh that fails with
    // 5001 still answers the stored token. At now = 2500 the failure itself is answered.
    if (token.getAccessTokenRfAdv() > 0 && now >= token.getAccessTokenRfAdv()) {
      AcOpenAccountConfig config = AcAccountManager.getConfig(appId);
      AcApiResponse<AcAccountToken> refreshed = refreshAuthToken(context, appId,
          config == null ? "" : config.getAppKey(), traceId);
      // Success, a token already past its expiry, or a lost sign-in (4043) all make the refresh
      // result the answer. Only a failed refresh of a still-valid token falls through to the
      // stored token.
      if (refreshed.isSuccess() || now >= token.getAccessTokenExp()
          || refreshed.getCode() == ResponseEnum.NET_ACCOUNT_EXPIRED.getCode()) {
        return refreshed;
      }
    }
    return new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(),
        toAccountToken(token));
  }

  /** New tokens for appId from its refresh token; 4043 drops the expired sign-in. */
  public AcApiResponse<AcAccountToken> refreshAuthToken(Context context, String appId,
      String appKey, String traceId) {
    AcOpenStorageHelper storage = AcOpenStorageHelper.getInstance(context);
    AcOpenAuthToken token = storage.getAcOpenAuthToken(appId);
    if (token == null) {
      return new AcApiResponse<>(ResponseEnum.ERROR_NOT_AUTH.getCode(),
          ResponseEnum.ERROR_NOT_AUTH.getRemark());
    }
    AcApiResponse<AcOpenTokenResult> response = AcOpenNetworkUtil.getInstance(context)
        .retrofitCallSync(api(context).refreshToken(
            AcOpenRequestUtil.refreshTokenBody(appId, appKey, token.getRefreshToken())), traceId);
    node(traceId, context, "AcOpenAccountTokenHelper_refreshAuthToken",
        "code " + response.getCode());
    // The expired account is dropped here, but no return follows: 4043 is not success, so the
    // check below still answers it.
    if (response.getCode() == ResponseEnum.NET_ACCOUNT_EXPIRED.getCode()) {
      storage.removeExpiredAccount(appId);
    }
    // A success with no data is answered with the server's code and message, without data.
    if (!response.isSuccess() || response.getData() == null) {
      return new AcApiResponse<>(response.getCode(), response.getMsg());
    }
    AcOpenTokenResult result = response.getData();
    // The server may omit the id token, so the previous one is carried over into the new token.
    if (TextUtils.isEmpty(result.idToken)) {
      result.idToken = token.getIdToken();
    }
    // The device id and package signature are copied from the old token, since the refresh reply
    // is not used for them.
    AcOpenAuthToken fresh = AcOpenRequestUtil.toAuthToken(appId, token.getDeviceId(),
        token.getPkgSign(), result);
    storage.saveAuthToken(appId, fresh);
    return new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(),
        toAccountToken(fresh));
  }

  /**
   * The account behind appId's token, from the server; kept, and answered from what was kept
   * when the server cannot be reached.
   */
  public AcApiResponse<AcAccountInfo> getAccountInfo(Context context, String appId,
      String traceId) {
    AcOpenStorageHelper storage = AcOpenStorageHelper.getInstance(context);
    AcOpenAuthToken token = storage.getAcOpenAuthToken(appId);
    if (token == null) {
      return new AcApiResponse<>(ResponseEnum.ERROR_NOT_AUTH.getCode(),
          ResponseEnum.ERROR_NOT_AUTH.getRemark());
    }
    AcApiResponse<AcAccountInfo> response = AcOpenNetworkUtil.getInstance(context)
        .retrofitCallSync(api(context).accountInfo(
            AcOpenRequestUtil.accountInfoBody(appId, token.getAccessToken())), traceId);
    node(traceId, context, "AcOpenAccountTokenHelper_getAccountInfo",
        "code " + response.getCode());
    // Only a success that carries data is saved, and the server's own response is then answered
    // unchanged.
    if (response.isSuccess() && response.getData() != null) {
      AcAccountInfo info = response.getData();
      storage.saveAccountInfo(new AcOpenAccountInfo(info.getSsoid(), info.getAccountName(),
          info.getAvatarUrl(), info.getCountry()));
      return response;
    }
    // Only 5001 (network error) falls back to the kept info; other failures, such as a timeout,
    // are answered as they are.
    if (response.getCode() == ResponseEnum.NETWORK_ERROR.getCode()) {
      // The kept info is looked up by the stored token's id. If nothing was kept, the network
      // error itself is answered.
      AcOpenAccountInfo kept = storage.getAccountInfo(token.getId());
      if (kept != null) {
        return new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(),
            ResponseEnum.SUCCESS.getRemark(), new AcAccountInfo(kept.getSsoid(),
            kept.getAccountName(), kept.getAvatarUrl(), kept.getCountry()));
      }
    }
    return new AcApiResponse<>(response.getCode(), response.getMsg());
  }

  /** The account settings page of appId's account, or null when no token of appId is stored. */
  public Intent getAccountInfoIntent(Context context, String appId, String traceId) {
    AcOpenAuthToken token = AcOpenStorageHelper.getInstance(context).getAcOpenAuthToken(appId);
    if (token == null) {
      AcLogUtil.e(TAG, "getAccountInfoIntent: not signed in, traceId=" + traceId);
      return null;
    }
    String url = AcOpenWebViewHelper.getInstance(context).buildSettingUrl(appId);
    // Unlike the login page, this one gets no trace id and instead carries the app's access token.
    Intent intent = AcOpenWebViewActivity.createIntent(context, url, null,
        token.getAccessToken());
    // The flag is added whatever the context, since the caller may start this intent from any
    // context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }
}
