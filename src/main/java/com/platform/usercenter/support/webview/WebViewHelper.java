package com.platform.usercenter.support.webview;

import android.content.Context;

import com.platform.usercenter.uws.util.UwsUaBuilder;

/** The usercenter's fields that its web pages find after the WebView's own user agent. */
public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static String getUserAgentString(Context context) {
        return " " + UwsUaBuilder.with(context, null).appendCommon().buildString();
    }
}
