/*
 * Handles the page's recover request by building a RecoverParam, passing it to MbaAgent.recover
 * and turning the agent's callbacks into bridge replies. Failures and loading states reach the
 * page as a success reply whose data carries code and msg, so only a reply without data means
 * recovery finished. A snack-bar guide type also needs a link, opened when the agent reports
 * CODE_GUIDE.
 */
package com.platform.usercenter.bizuws.executor.other;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import android.content.Intent;
import android.webkit.WebView;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.member.mba.IResultCallback;
import com.platform.usercenter.member.mba.MbaAgent;
import com.platform.usercenter.member.mba.entity.RecoverParam;
import com.platform.usercenter.member.mba.entity.RecoverTypeEnum;
import com.platform.usercenter.router.util.RouterIntentUtil;
import com.platform.usercenter.router.wrapper.IntentWrapper;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsapi.JsApiMapping;

@JsApiMapping(product = "vip", method = "recover")
@JsApiScore(score = 0)
@Keep
public class RecoveryExecutor extends BaseJsApiExecutor {

    private static final String TAG = "RecoveryExecutor";

    private RecoverParam buildParam(BridgeContext bridgeContext, JsApiParams apiParams) {
        // Absent values default to a duration of 2000 and a minVersion of 0; the param is tied to
        // the WebView's root view.
        int recoverDuration = apiParams.optInt("snackBarDuration", 2000);
        int minVersion = apiParams.optInt("minVersion", 0);
        String recoverTypeString = apiParams.getString("type");
        String pkg = apiParams.getString("pkg");
        boolean autoOpen = apiParams.optBoolean("isAutoOpen", false);

        RecoverParam recoverParam = new RecoverParam(RecoverTypeEnum.getEnumByTypeString(recoverTypeString),
                recoverDuration, minVersion, bridgeContext.getWebView(WebView.class).getRootView());
        recoverParam.autoOpen = autoOpen;
        // pkg is only set when non-empty, so an empty value leaves whatever RecoverParam already
        // holds.
        if (!StringUtil.isEmpty(pkg)) {
            recoverParam.pkg = pkg;
        }
        return recoverParam;
    }

    private void openTargetUrl(BridgeContext bridgeContext, String snackBarLinkUrl) {
        try {
            // The link is parsed as an intent-scheme URI; a malformed one is only logged, no app
            // opens, and onLoading still sends its business reply afterwards.
            RouterIntentUtil.openInstalledApp(bridgeContext.getActivity(),
                    IntentWrapper.parseUriSecurity(bridgeContext.getActivity(), snackBarLinkUrl, Intent.URI_INTENT_SCHEME), null);
        } catch (URISyntaxException e) {
            UCLogUtil.e(TAG, e);
        }
    }

    public void executeInner(BridgeContext bridgeContext, RecoverParam param,
                             String snackBarLinkUrl, JsApiCallback jsApiCallback) {
        // A SNACK_BAR_GUIDE request without a link fails fast with code 4444 and MbaAgent is never
        // called.
        if (param.recoverTypeEnum == RecoverTypeEnum.SNACK_BAR_GUIDE && StringUtil.isEmpty(snackBarLinkUrl)) {
            invokeBusinessFail(jsApiCallback, 4444, "snackBarLinkUrl must not be empty");
            return;
        }
        MbaAgent.recover(bridgeContext.getActivity(), param, new IResultCallback() {
            @Override
            public void onLoading(int code, String msg) {
                // For CODE_GUIDE the message is toasted and the link opened first; every loading
                // code, guide or not, is then reported to the page as a business result.
                if (code == MbaAgent.CODE_GUIDE) {
                    CustomToast.showToast(bridgeContext.getActivity(), msg);
                    openTargetUrl(bridgeContext, snackBarLinkUrl);
                }
                invokeBusinessFail(jsApiCallback, code, msg);
            }

            @Override
            public void onSuccess() {
                invokeSuccess(jsApiCallback);
            }

            @Override
            public void onFail(int code, String msg) {
                invokeBusinessFail(jsApiCallback, code, msg);
            }
        });
    }

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) throws Throwable {
        String snackBarLinkUrl = jsApiParams.getString("snackBarLinkUrl");
        RecoverParam recoverParam = buildParam(bridgeContext, jsApiParams);
        executeInner(bridgeContext, recoverParam, snackBarLinkUrl, jsApiCallback);
    }

    // 业务错误
    public void invokeBusinessFail(JsApiCallback jsApiCallback, int code, String msg) {
        JSONObject data = new JSONObject();
        try {
            data.put("code", code);
            data.put("msg", msg);
        } catch (JSONException e) {
            UCLogUtil.e(TAG, e);
        }
        invokeSuccess(jsApiCallback, data);
    }
}
