/*
 * Copies the page-supplied "code" string to the clipboard through the current activity, then
 * echoes it back to the page as "content" in the success result.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;

import clipboard.ClipboardUtil;

import org.json.JSONObject;

import app.jsapi.JsApiMapping;

/**
 * API名：copyCode
 * <p>
 * 功能：将文本拷贝到剪切板
 */
@JsApiMapping(method = "copyCode", product = "vip")
@Keep
@JsApiScore(score = 30)
public class CopyCodeExecutor extends BaseJsApiExecutor {

  @Override
  public void handleJsApi(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback) throws Throwable {
    // The same string feeds both the clipboard and the reply, so the page can confirm exactly what
    // was copied.
    String copyCode = params.getString("code");
    ClipboardUtil.copyToClipboard(bridgeContext.getActivity(), copyCode);
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("content", copyCode);
    invokeSuccess(callback, jsonObject);
  }
}
