/*
 * Gives JS API executors one entry point, execute, which runs handleJsApi and turns any Throwable
 * it throws into a failure answer with code 1 and the throwable's message. Subclasses override
 * handleJsApi and answer through the protected helpers, each of which passes straight to the
 * JsApiResponse method of the same name.
 */
package com.heytap.webpro.jsapi;

import org.json.JSONObject;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiExecutor;
import app.jsbridge.JsApiParams;

/**
 * Base of the JS API executors: runs handleJsApi and answers "failed" with the message of
 * anything it throws. An executor that does not override handleJsApi answers "unsupported".
 */
public class BaseJsApiExecutor implements JsApiExecutor {

    @Override
    public void execute(BridgeContext fragment, JsApiParams apiArguments, JsApiCallback callback) {
        try {
            handleJsApi(fragment, apiArguments, callback);
        } catch (Throwable t) {
            // String.valueOf turns a null message into the text "null", so the answer still
            // carries a message.
            invokeFailed(callback, String.valueOf(t.getMessage()));
        }
    }

    public void handleJsApi(BridgeContext fragment, JsApiParams params, JsApiCallback callback)
            throws Throwable {
        // The default answer is code 3 with "unsupported method".
        JsApiResponse.invokeUnsupported(callback);
    }

    protected void invokeSuccess(JsApiCallback callback) {
        JsApiResponse.invokeSuccess(callback);
    }

    protected void invokeSuccess(JsApiCallback callback, JSONObject data) {
        JsApiResponse.invokeSuccess(callback, data);
    }

    protected void invokeFailed(JsApiCallback callback) {
        JsApiResponse.invokeFailed(callback);
    }

    protected void invokeFailed(JsApiCallback callback, String message) {
        JsApiResponse.invokeFailed(callback, message);
    }

    protected void invokeFailed(JsApiCallback callback, int code, String message) {
        JsApiResponse.invokeFailed(callback, code, message);
    }
}
