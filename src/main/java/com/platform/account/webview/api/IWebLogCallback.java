package com.platform.account.webview.api;

import androidx.annotation.Keep;

/** The app's web log: the pages' own logs (isH5) and the page load errors, by the page's trace id. */
@Keep
public interface IWebLogCallback {
    void addWebLog(String traceId, String log, long startMillis, long endMillis, boolean isH5);
}
