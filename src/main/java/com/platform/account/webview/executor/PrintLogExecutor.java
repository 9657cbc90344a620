/*
 * Handles a page's printLog call in the vip product: the message goes to the app log and the page
 * is told the call succeeded.
 */
package com.platform.account.webview.executor;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;

import app.jsapi.JsApiMapping;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;
import split.window.Logger;

/** Writes the page's "log" to the app's log under the page's "tag". */
@Keep
@JsApiMapping(method = "printLog", product = "vip")
public class PrintLogExecutor extends BaseJsApiExecutor {
    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) {
        // Missing keys fall back to the tag "H5" and an empty message, so a call with no
        // parameters still logs and succeeds.
        Logger.info(jsApiParams.getString("tag", "H5"), jsApiParams.getString("log", ""));
        invokeSuccess(jsApiCallback);
    }
}
