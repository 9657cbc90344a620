/*
 * Starts an activity named by the page, passing its action, package name and "extra" object to
 * JumpHelper.startActivity, then reports success.
 */
package com.heytap.webpro.jsbridge.executor.jump;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import androidx.annotation.Keep;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;
import com.heytap.webpro.utils.JumpHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsapi.JsApiMapping;

/**
 * API 名：startActivity
 * <p>
 * 功能：显式启动Android侧提供的页面
 */
@JsApiMapping(method = "startActivity", product = "vip")
@Keep
@JsApiScore(score = 1)
public class OpenActivityExecutor extends BaseJsApiExecutor {

	@Override
	public void handleJsApi(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback) throws JSONException, IllegalArgumentException {
		String action = params.getString("action");
		String pkgName = params.getString("pkgName");
		// org.json getJSONObject throws JSONException when "extra" is missing or not an object, so
		// the page must send one even if it is empty.
		JSONObject extraObj = params.getJsonObject().getJSONObject("extra");
		JumpHelper.startActivity(bridgeContext.getActivity(), action, pkgName, extraObj);
		// Success is reported only after startActivity returns without throwing. Exceptions leave
		// handleJsApi as its throws clause declares.
		invokeSuccess(callback);
	}

}
