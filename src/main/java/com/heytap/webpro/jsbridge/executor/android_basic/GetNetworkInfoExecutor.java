/*
 * Reports to the web page whether the device is connected and what its network type is.
 * handleJsApi hands the work to ThreadUtil.execute as a task. Inside that task, getNetworkInfo
 * builds the JSON reply, and the outcome reaches the page only through the callback.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import android.content.Context;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;

import common.AppContexts;
import common.NetworkUtil;
import app.util.ThreadUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsapi.JsApiMapping;

/**
 * API名：getNetworkInfo
 * <p>
 * 功能：获取网络信息
 */
@JsApiMapping(method = "getNetworkInfo", product = "vip")
@Keep
@JsApiScore(score = 1)
public class GetNetworkInfoExecutor extends BaseJsApiExecutor {


  /**
   * Builds the reply: hasConnect holds the NetworkUtil connectivity flag and networkType holds the
   * type value for the same context.
   */
  public JSONObject getNetworkInfo(Context context) throws JSONException {
    JSONObject jsonObject = new JSONObject();
    jsonObject.put("hasConnect", NetworkUtil.isConnected(context));
    jsonObject.put("networkType", NetworkUtil.getNetworkType(context));
    return jsonObject;
  }

  @Override
  public void handleJsApi(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback) throws Throwable {
    ThreadUtil.execute(false, () -> {
      try {
        // Uses the application context from AppContexts rather than the bridge's activity.
        JSONObject jsonObject = getNetworkInfo(AppContexts.getContext());
        invokeSuccess(callback, jsonObject);
      } catch (Throwable e) {
        // Any Throwable inside the task is turned into a failure carrying its message, since
        // handleJsApi has already handed off the work. That includes a JSONException from building
        // the reply.
        invokeFailed(callback, e.getMessage());
      }
    });
  }
}
