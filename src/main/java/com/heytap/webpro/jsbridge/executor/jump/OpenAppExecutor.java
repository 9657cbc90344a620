/*
 * Opens the app with the page-supplied package name through JumpHelper.openApp and maps its
 * boolean result to the callback.
 */
package com.heytap.webpro.jsbridge.executor.jump;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;
import com.heytap.webpro.utils.JumpHelper;

import app.jsapi.JsApiMapping;

@JsApiMapping(method = "openApp", product = "vip")
@Keep
@JsApiScore(score = 1)
public class OpenAppExecutor extends BaseJsApiExecutor {

  @Override
  public void handleJsApi(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback) throws Throwable {
    String pkgName = params.getString("pkgName");
    // A false return becomes a failure with the message "jump fail"; true becomes a success with
    // no data.
    if (JumpHelper.openApp(bridgeContext.getActivity(), pkgName)) {
      invokeSuccess(callback);
    } else {
      invokeFailed(callback, "jump fail");
    }
  }
}
