/*
 * Handles clipboard requests from the page by switching on the "type" field of the raw parameter
 * object. "set" copies "content" to the clipboard and echoes it back. "get" and every other value
 * end in an exception thrown out of handleJsApi rather than in a callback.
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

import exception.JsApiUnsupportedException;
import exception.BridgeException;

/**
 * API名：operateClipboard
 * <p>
 * 功能：剪贴板操作
 */
@JsApiMapping(method = "operateClipboard", product = "vip")
@Keep
@JsApiScore(score = 30)
public class OperateClipboardExecutor extends BaseJsApiExecutor {

  @Override
  public void handleJsApi(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback) throws Throwable {
    JSONObject jsonObject = params.getJsonObject();
    // org.json getString throws JSONException when "type" is absent, so such a request never
    // reaches the branches below.
    String type = jsonObject.getString("type");
    if ("set".equals(type)) {
      String content = jsonObject.getString("content");
      ClipboardUtil.copyToClipboard(bridgeContext.getActivity(), content);
      JSONObject returnObject = new JSONObject();
      returnObject.put("content", content);
      invokeSuccess(callback, returnObject);
    } else if ("get".equals(type)) {
      // Reading is recognized but not supported, so it raises JsApiUnsupportedException rather
      // than the generic BridgeException used for unknown types.
      throw new JsApiUnsupportedException("get not implement");
    } else {
      throw new BridgeException("param type is error");
    }
  }
}
