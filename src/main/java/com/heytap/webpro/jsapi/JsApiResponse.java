package com.heytap.webpro.jsapi;

import org.json.JSONObject;

import app.jsbridge.JsApiCallback;

/**
 * The standard answers of a JS API call. Success is code 0 (see JsApiCallback.success).
 */
public final class JsApiResponse {

    /** The call was understood but did not succeed. */
    public static final int CODE_FAILED = 1;

    /** An argument was missing or wrong. */
    public static final int CODE_ILLEGAL = 2;

    /** No executor handles the method. */
    public static final int CODE_UNSUPPORTED = 3;

    private JsApiResponse() {
    }

    public static void invokeSuccess(JsApiCallback callback) {
        invokeSuccess(callback, new JSONObject());
    }

    public static void invokeSuccess(JsApiCallback callback, JSONObject data) {
        callback.success(data == null ? new JSONObject() : data);
    }

    public static void invokeFailed(JsApiCallback callback) {
        invokeFailed(callback, CODE_FAILED, "failed");
    }

    public static void invokeFailed(JsApiCallback callback, String message) {
        invokeFailed(callback, CODE_FAILED, message);
    }

    public static void invokeFailed(JsApiCallback callback, int code, String message) {
        callback.error(code, message == null ? "" : message);
    }

    public static void invokeIllegal(JsApiCallback callback) {
        invokeIllegal(callback, "illegal argument!");
    }

    public static void invokeIllegal(JsApiCallback callback, String message) {
        invokeFailed(callback, CODE_ILLEGAL, message);
    }

    public static void invokeUnsupported(JsApiCallback callback) {
        invokeFailed(callback, CODE_UNSUPPORTED, "unsupported method");
    }
}
