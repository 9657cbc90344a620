package com.platform.usercenter.uws.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The WebView of the usercenter's web pages (UwsWebExtFragment).
 */
public class UwsCheckWebView extends WebView {

    public UwsCheckWebView(Context context) {
        super(context);
    }
}
