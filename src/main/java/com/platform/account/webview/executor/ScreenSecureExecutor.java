/*
 * Lets an H5 page turn screenshot protection on or off for its own activity. It sets or clears
 * FLAG_SECURE on the activity window, then replies with success.
 */
package com.platform.account.webview.executor;

import app.jsbridge.JsApiCallback;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiParams;

import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;

import app.jsapi.JsApiMapping;

@Keep
@JsApiMapping(method = "forbidScreenShot", product = "vip")
public class ScreenSecureExecutor extends BaseJsApiExecutor {
    private static final String TAG = "ScreenSecureExecutor";

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) {
        // A missing isForbid counts as false, so a call with no parameters clears the flag rather
        // than leaving it unchanged.
        boolean isForbid = jsApiParams.getBoolean("isForbid", false);
        Window window = bridgeContext.getActivity().getWindow();
        if (isForbid) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        invokeSuccess(jsApiCallback);
    }
}
