package com.platform.usercenter.webview;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

/**
 * The object that a usercenter activity page's script sees as "android": it belongs to the page's
 * activity and web view, posts to the activity's handler, and knows whether the page was opened
 * from a push.
 */
public class JSInterface {
    private final Activity mActivity;
    private final WebView mWebView;
    private final Handler mHandler;
    private final boolean mIsFromPush;

    public JSInterface(Activity activity, WebView webView, Handler handler, boolean isFromPush) {
        mActivity = activity;
        mWebView = webView;
        mHandler = handler;
        mIsFromPush = isFromPush;
    }
}
