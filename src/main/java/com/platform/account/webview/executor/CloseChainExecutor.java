/*
 * Handles the closeChain call from H5 pages. It reads an optional reportImmediately flag, asks the
 * shared LogReportManager to close its current chain, and then reports success to the page.
 */
package com.platform.account.webview.executor;

import app.jsbridge.JsApiCallback;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiParams;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;

import app.jsapi.JsApiMapping;

import split.window.Logger;

@Keep
@JsApiMapping(method = "closeChain", product = "vip")
public class CloseChainExecutor extends BaseJsApiExecutor {
    private static final String TAG = "CloseChainExecutor";

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) {
        Logger.info(TAG, "close chain");
        // A missing reportImmediately parameter counts as false; what closing does with the flag
        // is decided inside LogReportManager.
        boolean reportImmediately = jsApiParams.getBoolean("reportImmediately", false);
        LogReportManager.getInstance().closeChain(reportImmediately);
        invokeSuccess(jsApiCallback);
    }
}
