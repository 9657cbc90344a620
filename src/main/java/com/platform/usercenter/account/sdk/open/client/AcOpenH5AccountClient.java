/*
 * Serves one app id's account requests by reading cached tokens from local storage, passing
 * network work to the shared token helper, and recording trace nodes under the caller's traceId.
 * isTokenExist and getId answer on the caller's thread. The callback methods either run on a
 * worker thread or hand their callback to a helper. getAccountToken turns the async token call
 * into a blocking one, bounded by the timeout configured for the app id. login tries the cached
 * account token first and opens web login when that token is missing or expired.
 */
package com.platform.usercenter.account.sdk.open.client;

import android.content.Context;
import android.text.TextUtils;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenRequestUtil;
import com.platform.usercenter.account.sdk.open.utils.AcOpenTransferBeanUtil;
import com.platform.usercenter.common.util.AcJsonUtils;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

import java.util.HashMap;

public class AcOpenH5AccountClient implements IAcOpenAccountClient {

    private final static String TAG = "AcOpenH5AccountClient";

    /**
     * Used for storage, trace and network lookups. login takes its own context for the helper
     * calls and the web page.
     */
    private final Context mContext;

    /**
     * Every storage, config and helper call reads this public field at call time, so reassigning
     * it redirects later calls to another app id's tokens.
     */
    public String appId;

    public AcOpenH5AccountClient(Context context, String appId) {
        this.mContext = context;
        this.appId = appId;
    }

    @Override
    public boolean isTokenExist(String traceId) {
        AcLogUtil.i_ignore(TAG, "isTokenExist invoke appId=" + appId + " traceId=" + traceId);

        // Start and end nodes share the traceId, so one trace shows both storage checks for this
        // call.
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_isTokenExist", "start", null, null, null);

        // The auth token is looked up by appId, but the old account info below is not, so old info
        // saved for any app still makes this return true.
        boolean hasAcOpenAuthToken = AcOpenStorageHelper.getInstance(mContext).getAcOpenAuthToken(appId) != null;
        boolean hasAcOldAccountInfo = AcOpenStorageHelper.getInstance(mContext).getAcOldAccountInfo() != null;

        AcLogUtil.i(TAG, "isTokenExist hasAcOpenAuthToken =" + hasAcOpenAuthToken + "hasAcOldAccountInfo" + hasAcOldAccountInfo);

        HashMap<String, Boolean> stringBooleanHashMap = new HashMap<>();
        stringBooleanHashMap.put("hasAcOpenAuthToken", hasAcOpenAuthToken);
        stringBooleanHashMap.put("hasAcOldAccountInfo", hasAcOldAccountInfo);

        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_isTokenExist", "end", null, stringBooleanHashMap.toString(), null);

        // Either source is enough; for example, no auth token but old account info present gives
        // true.
        return hasAcOpenAuthToken || hasAcOldAccountInfo;
    }

    @Override
    public AcApiResponse<String> getId(String traceId) {
        AcLogUtil.i_ignore(TAG, "getId invoke appId=" + appId + " traceId=" + traceId);

        // The cached token is re-read on each call and never fetched from the network here.
        AcOpenAuthToken acOpenAuthToken = AcOpenStorageHelper.getInstance(mContext).getAcOpenAuthToken(appId);

        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_getId", "start", null, acOpenAuthToken == null ? "authToken is null" : AcJsonUtils.toJson(acOpenAuthToken), null);

        if (acOpenAuthToken != null) {
            // cache authToken not null
            if (TextUtils.isEmpty(acOpenAuthToken.getId())) {
                // cache authToken not null ,but id is null
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_getId cache authToken.getId is null");
                // The id is checked again after parsing, so a parse that fills it lets this same
                // call succeed. Saving it on success means the next call takes the cached path
                // without parsing.
                boolean isParseSuccess = AcOpenRequestUtil.parseIdToken(acOpenAuthToken);
                if (isParseSuccess) {
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_getId parse authToken success,saveAuthToken");
                    AcOpenStorageHelper.getInstance(mContext).saveAuthToken(appId, acOpenAuthToken);
                }
            }
            // If parsing reported success but the id is still empty, the call still falls through
            // to PARSE_ID_ERROR.
            if (!TextUtils.isEmpty(acOpenAuthToken.getId())) {
                // cache authToken not null and id not null
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_getId cache authToken.getId not null");
                return new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(), ResponseEnum.SUCCESS.getRemark(), acOpenAuthToken.getId());
            } else {
                AcLogUtil.e(TAG, "AcOpenH5AccountClient_getId parse token to id error. id is null!");
                // cache authToken not null ,parse token to id error
                return new AcApiResponse<>(ResponseEnum.PARSE_ID_ERROR.getCode(), ResponseEnum.PARSE_ID_ERROR.getRemark(), null);
            }
        }
        // With no cached auth token, the result is ERROR_NOT_AUTH with null data rather than a
        // network attempt.
        AcLogUtil.e(TAG, "AcOpenH5AccountClient_getId AcOpenAuthToken is null");
        // cache authToken is null
        return new AcApiResponse<>(ResponseEnum.ERROR_NOT_AUTH.getCode(), ResponseEnum.ERROR_NOT_AUTH.getRemark(), null);
    }

    @Override
    public void getSdkToken(String traceId,AcCallback<AcApiResponse<AcAccountToken>> callback) {
        // Only a start node is recorded here. The callback and traceId are handed to
        // transferOldToken, which is shared with getH5Token.
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_getSdkToken", "start", null, null, null);

        AcOpenTransferBeanUtil.transferOldToken(mContext,appId,callback,traceId);
    }

    @Override
    public void getH5Token(String traceId,AcCallback<AcApiResponse<AcAccountToken>> callback) {
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_getH5Token", "start", null, null, null);

        // Same path as getSdkToken, so both methods yield the same kind of result for the same app
        // id.
        AcOpenTransferBeanUtil.transferOldToken(mContext,appId,callback,traceId);

    }

    @Override
    public void getAccountInfo(String traceId,AcCallback<AcApiResponse<AcAccountInfo>> callback) {
        // The callback runs on the worker thread, not on the caller's thread.
        AcThreadPoolUtils.runOnWorkerThread(() -> {
            AcLogUtil.i_ignore(TAG, "getAccountInfo invoke appId=" + appId + " traceId=" + traceId);
            AcApiResponse<AcAccountInfo> acAccountInfoAcApiResponse = AcOpenAccountTokenHelper.getInstance().getAccountInfo(mContext, appId, traceId);
            callback.call(acAccountInfoAcApiResponse);
        });
    }

    @Override
    public AcApiResponse<AcAccountToken> getAccountToken(String traceId) {
        AcLogUtil.i_ignore(TAG, "getAccountToken invoke appId=" + appId + " traceId=" + traceId);
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_getAccountToken", "start", null, null, null);

        // The lambda starts the async fetch and returns null itself. The result is what the async
        // callback submits, waited for up to the app id's configured timeout.
        AcApiResponse<AcAccountToken> response = AcThreadPoolUtils.runInBlock(AcAccountManager.getConfig(appId).getTimeout(), submitter -> {
            getAccountTokenAsync(traceId, asyncResponse -> {
                AcLogUtil.i(TAG, "AcOpenH5AccountClient_getAccountToken getAccountTokenAsync callback");
                submitter.submit(asyncResponse);
            });
            return null;
        });
        AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_getAccountToken", null, null, response == null ? "response is null" : AcJsonUtils.toJson(response), null);

        // A null result becomes ERROR_UNKNOWN_INNER_ERROR, so callers of this method never receive
        // null.
        if (response == null) {
            response = new AcApiResponse<>(ResponseEnum.ERROR_UNKNOWN_INNER_ERROR.getCode(), ResponseEnum.ERROR_UNKNOWN_INNER_ERROR.getRemark(), null);
        }
        AcLogUtil.i(TAG, "AcOpenH5AccountClient_getAccountToken response on " + Thread.currentThread().getId() + " code: " + response.getCode() + ", appId: " + appId);
        return response;
    }

    @Override
    public void getAccountTokenAsync(String traceId,AcCallback<AcApiResponse<AcAccountToken>> callback) {
        // getAccountToken depends on this method calling back exactly once with the helper's
        // result.
        AcThreadPoolUtils.runOnWorkerThread(() -> {
            AcLogUtil.i_ignore(TAG, "getAccountTokenAsync invoke appId=" + appId + " traceId=" + traceId);
            AcApiResponse<AcAccountToken> acAccountTokenAcApiResponse =
                    AcOpenAccountTokenHelper.getInstance().getAuthToken(mContext, appId, traceId);
            callback.call(acAccountTokenAcApiResponse);
        });
    }

    @Override
    public void login(String traceId, Context context, boolean isSilent, AcCallback<AcApiResponse<AcAccountToken>> callback) {
        AcThreadPoolUtils.runOnWorkerThread(() -> {

            AcLogUtil.i_ignore(TAG, "login invoke appId=" + appId + " traceId=" + traceId);

            // The account token is read without appId, unlike the per-app auth token used by
            // getId.
            AcOpenAccountToken acOpenAccountToken = AcOpenStorageHelper.getInstance(mContext).getAcOpenAccountToken();

            AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_login", null, null, acOpenAccountToken == null ? "AcOpenAccountToken is null" : AcJsonUtils.toJson(acOpenAccountToken), null);

            if (acOpenAccountToken != null) {
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_login cache accountToken not null");
                // The helper gets the application context from the caller's argument, plus the
                // cached device id and id token.
                AcApiResponse<AcAccountToken> acApiResponse =
                        AcOpenAccountTokenHelper.getInstance().authToken(context.getApplicationContext(), appId, acOpenAccountToken.getDeviceId(), acOpenAccountToken.getIdToken(), isSilent, traceId);

                AcChainManager.addChainNode(traceId, mContext, new HashMap<>(), System.currentTimeMillis(), System.currentTimeMillis(), "AcOpenH5AccountClient_login", null, "AcOpenAccountTokenHelper", acApiResponse == null ? "response is null" : acApiResponse.toString(), null);

                // Four outcomes: null gives NETWORK_DATA_NULL; an expired account goes to web
                // login; success with data passes through unchanged; any other case keeps the code
                // but drops the data.
                if (acApiResponse == null) {
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken acApiResponse is null");
                    callback.call(new AcApiResponse<>(ResponseEnum.NETWORK_DATA_NULL.getCode(), "AcOpenH5AccountClient_login_authToken acApiResponse is null", null));
                } else if (acApiResponse.getCode() == ResponseEnum.NET_ACCOUNT_EXPIRED.getCode()) {
                    // token 无效，跳转H5登录
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken code is 4043,account expired,goto openLoginWeb");
                    // The caller's own context, not the application context, is passed, and the
                    // callback goes with it, so this branch does not call back itself.
                    AcOpenAccountTokenHelper.getInstance().openLoginWeb(context, appId, isSilent, traceId, callback);
                } else if (acApiResponse.isSuccess() && acApiResponse.getData() != null) {
                    // 获取成功
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken success and data not null");
                    callback.call(acApiResponse);
                } else {
                    // 获取失败
                    AcLogUtil.d(TAG, "AcOpenH5AccountClient_login_authToken fail,code = " + acApiResponse.getCode() + "--" + acApiResponse.getMsg());
                    // The failure code is kept so callers can branch on it, while the message
                    // gains a prefix naming this step.
                    callback.call(new AcApiResponse<>(acApiResponse.getCode(), "AcOpenH5AccountClient_login_authToken fail,msg " + acApiResponse.getMsg(), null));
                }
            } else {
                // A missing cached token takes the same web login path as an expired one, with the
                // same isSilent flag.
                AcLogUtil.d(TAG, "AcOpenH5AccountClient_login cache accountToken is null,goto openLoginWeb");
                // 账户登录的token信息为空，跳转H5登录
                AcOpenAccountTokenHelper.getInstance().openLoginWeb(context, appId, isSilent, traceId, callback);
            }
        });
    }

    /**
     * Refresh token.
     */
    @Override
    public void refreshToken(String traceId,AcCallback<AcApiResponse<AcAccountToken>> callback) {
        AcThreadPoolUtils.runOnWorkerThread(() -> {
            AcLogUtil.i_ignore(TAG, "refreshToken invoke appId=" + appId + " traceId=" + traceId);
            // The app key is read from the app id's config on each refresh, so config changes
            // apply to the next call.
            String appKey = AcAccountManager.getConfig(appId).getAppKey();
            AcApiResponse<AcAccountToken> acAccountTokenAcApiResponse =
                    AcOpenAccountTokenHelper.getInstance().refreshAuthToken(mContext, appId, appKey, traceId);
            callback.call(acAccountTokenAcApiResponse);
        });
    }

    /**
     * 切换网络环境
     */
    public boolean switchEnv(int switchEnv, Boolean useNearMe) {
        // Only a null argument uses the platform default; an explicit false is kept.
        if (useNearMe == null) {
            // 未传入时按 isOverseaOnePlus 取默认值
            useNearMe = AcOpenAppUtil.isOverseaOnePlus();
        }
        AcLogUtil.i(TAG, "switchEnv to " + switchEnv + useNearMe);
        AcOpenNetworkUtil.getInstance(mContext).setDefaultEnv(useNearMe);
        // Returns true unconditionally once the default environment is set.
        return true;
    }
}
