/*
 * Stand-in for the vendor's RainbowBridge answer to the page (see RainbowBridge): the result of a
 * bridge call goes back to the page's script as
 * javascript:RainbowBridge.onComplete(<port>, {"code": 0|1, "data": ..., "msg": ...}).
 */
package com.platform.usercenter.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class JsCallback {
    private static final String CALLBACK = "javascript:RainbowBridge.onComplete(%s, %s);";

    private final WeakReference<WebView> webView;
    private final String port;

    JsCallback(WebView webView, String port) {
        this.webView = new WeakReference<>(webView);
        this.port = port;
    }

    /** Answers the page on the main thread; a page that is gone gets nothing. */
    public static void invokeJsCallback(JsCallback callback, boolean isSuccess, JSONObject data, String msg) {
        if (callback == null) {
            return;
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", isSuccess ? 0 : 1);
            answer.put("data", data == null ? new JSONObject() : data);
            answer.put("msg", msg == null ? "" : msg);
        } catch (JSONException e) {
            return;
        }
        String url = String.format(CALLBACK, callback.port, answer);
        new Handler(Looper.getMainLooper()).post(() -> {
            WebView view = callback.webView.get();
            if (view != null) {
                view.loadUrl(url);
            }
        });
    }
}
