/*
 * Declares one hook that receives a JS API call's name, bridge context, parameters and callback,
 * and returns a boolean.
 */
package com.platform.account.webview.api;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import androidx.annotation.Keep;

@Keep
public interface IJsApiInterceptor {

    boolean intercept(String name, BridgeContext jsApiContext, JsApiParams params, JsApiCallback callback);
}
