/*
 * Static handlers that answer JavaScript bridge calls from a WebView. Each one ends by calling the
 * given JsCallback with a success flag and an optional JSON result. getToken asks the account
 * client for an H5 token and passes the token back. setClientTitle reports success without using
 * its data. showToast displays its JSON argument as text and then reports success.
 */
package com.telmemex.cpe.common.reactnative;

import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.jsbridge.JsCallback;
import com.telmemex.cpe.utils.MyConfiguration;

import app.common.Logger;

import org.json.JSONObject;

public class JSCommondMethod {

    private static final String TAG = "JSCommondMethod";

    /**
     * Sends {"token": accessToken} to JS on success. If getting the token fails, a debug log
     * is written and the JS callback is called with a failure result.
     */
    public static void getToken(WebView webView, final JSONObject params, final JsCallback jsCallback, final Handler workHandler) {
        // The token arrives in this lambda, so jsCallback is called after the response comes back,
        // which need not be before getToken returns.
        AcAccountManager.getClient(MyConfiguration.INSTANCE.getAppId()).getH5Token(tokenResponse -> {
            Logger.log("登录用户信息 " + tokenResponse);
            try {
                JSONObject result = new JSONObject();
                // If getData() returns null, the NullPointerException is caught below and JS
                // receives the failure result.
                result.put("token", tokenResponse.getData().getAccessToken());
                JsCallback.invokeJsCallback(jsCallback, true, result, null);
            } catch (Exception e) {
                Log.d(TAG, "getToken error ", e.fillInStackTrace());
                JsCallback.invokeJsCallback(jsCallback, false, null, null);
            }
        });
    }

    public static void setClientTitle(WebView webView, JSONObject data, JsCallback callback) {
        JsCallback.invokeJsCallback(callback, true, null, null);
    }

    public static void showToast(final WebView webView, final JSONObject json, final JsCallback callback, final Handler workHandler) {
        // The whole JSON object is shown through toString(), so {"msg":"hi"} appears as that
        // literal text and not just "hi".
        Toast.makeText(webView.getContext(), json.toString(), Toast.LENGTH_SHORT).show();
        JsCallback.invokeJsCallback(callback, true, null, null);
    }

}
