package com.platform.account.webview.logreport.bean;

import androidx.annotation.Keep;

/** Where a node of a chain comes from: the app itself or a web page. */
@Keep
public enum NodeSource {
    NATIVE("native"),
    H5("h5");

    private final String mSource;

    NodeSource(String source) {
        mSource = source;
    }

    public String getSource() {
        return mSource;
    }
}
