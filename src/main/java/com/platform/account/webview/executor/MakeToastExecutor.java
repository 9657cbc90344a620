/*
 * Exposes a makeToast call to H5 pages by passing the bridge context, parameters and callback
 * straight to a MakeToastHandler, which does all parsing, display and replies.
 */
package com.platform.account.webview.executor;

import app.jsbridge.JsApiCallback;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiParams;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;

import toast.MakeToastHandler;
import toast.MakeToastHandlerImpl;

import app.jsapi.JsApiMapping;

@Keep
@JsApiMapping(method = "makeToast", product = "vip")
public class MakeToastExecutor extends BaseJsApiExecutor {
    private static final String TAG = "MakeToastExecutor";

    /**
     * One handler instance per executor; TAG is passed along so the handler's log lines carry this
     * executor's name.
     */
    private final MakeToastHandler mImpl = new MakeToastHandlerImpl();

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) {
        mImpl.handle(bridgeContext, jsApiParams, jsApiCallback, TAG);
    }
}
