package com.platform.account.webview.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Carries a page's result back to the caller's IWebViewCallback, on the caller's handler (or on
 * the sending thread without one): RESULT_OK gives onSuccess with "key_webview_result", any other
 * code onError.
 */
public class WebViewResultReceiver extends ResultReceiver {
    private final IWebViewCallback mCallback;

    public WebViewResultReceiver(IWebViewCallback callback, Handler handler) {
        super(handler);
        mCallback = callback;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == Activity.RESULT_OK) {
            mCallback.onSuccess(resultData == null ? "" : resultData.getString("key_webview_result", ""));
        } else {
            mCallback.onError(resultCode, "the page was closed without a result");
        }
    }
}
