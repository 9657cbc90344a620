/*
 * Forwards a web log string from an H5 page, with its start and end times, to the IWebLogCallback
 * held in the app's config, keyed by the page's activity. Only an empty log fails the call. A
 * missing callback or zero timestamps are just logged, and the page still gets success.
 */
package com.platform.account.webview.executor;

import app.jsbridge.JsApiCallback;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiParams;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.platform.account.webview.api.IWebLogCallback;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;

import config.AppConfigHolder;

import app.jsapi.JsApiMapping;

import split.window.ActivityHelper;
import split.window.Logger;

@Keep
@JsApiMapping(method = "reportWebLog", product = "vip")
public class ReportWebLogExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ReportWebLogExecutor";

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) {
        String eventStringMap = jsApiParams.getString("log", "");
        long startTimeMillis = jsApiParams.getLong("startMillis", 0L);
        long endTimeMillis = jsApiParams.getLong("endMillis", 0L);
        // Missing times default to 0 and are only logged here; the values, zeros included, are
        // still passed to the callback.
        if (startTimeMillis == 0 || endTimeMillis == 0) {
            Logger.error(TAG, "startTimeMillis or endTimeMillis is 0");
        }

        if (TextUtils.isEmpty(eventStringMap)) {
            Logger.error(TAG, "log is null or empty");
            invokeFailed(jsApiCallback, "param is null or empty");
            return;
        }

        // The web log callback is optional in AppConfig, so it may be null here and is checked
        // before use.
        IWebLogCallback callback = AppConfigHolder.get().getWebLogCallback();
        if (callback != null) {
            // The activity key ties the entry to the calling page's activity; the trailing true is
            // a fixed argument whose meaning is defined by the callback.
            callback.addWebLog(ActivityHelper.getActivityKey(bridgeContext.getActivity()), eventStringMap, startTimeMillis, endTimeMillis, true);
        } else {
            Logger.error(TAG, "webLogCallback is null");
        }

        invokeSuccess(jsApiCallback);
    }
}
