/*
 * A plain holder of what a web page is opened with: setters fill it, getters read it back, and
 * nothing checks the values. The URL starts null and both flags start false.
 */
package com.platform.account.webview.api.config;

import androidx.annotation.Keep;

/** What WebViewManager opens: the page's URL, shown full screen or in a panel, and its trace id. */
@Keep
public class WebViewConfig {
    private String mUrl;
    private boolean mIsPanel;
    private boolean mIsVerifyOrTeenage;
    /**
     * Starts empty rather than null, so a config that never had setTraceId called still returns a
     * non-null trace id.
     */
    private String mTraceId = "";

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public boolean isPanel() {
        return mIsPanel;
    }

    public void setIsPanel(boolean isPanel) {
        mIsPanel = isPanel;
    }

    public boolean isVerifyOrTeenage() {
        return mIsVerifyOrTeenage;
    }

    public void setIsVerifyOrTeenage(boolean isVerifyOrTeenage) {
        mIsVerifyOrTeenage = isVerifyOrTeenage;
    }

    public String getTraceId() {
        return mTraceId;
    }

    public void setTraceId(String traceId) {
        mTraceId = traceId;
    }
}
