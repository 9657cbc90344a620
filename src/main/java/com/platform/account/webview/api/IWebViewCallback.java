package com.platform.account.webview.api;

import androidx.annotation.Keep;

/** The caller's answer from a web page opened by WebViewManager. */
@Keep
public interface IWebViewCallback {
    /** The page finished with this result (JSON, "" when it gave none). */
    void onSuccess(String json);

    /** The page was left without a result. */
    void onError(int code, String msg);
}
