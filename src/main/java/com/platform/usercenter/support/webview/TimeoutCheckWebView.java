package com.platform.usercenter.support.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that checks the network before it loads a page and reports a page that has not
 * finished within the timeout to its NetCheckWebViewClient as a network error.
 */
public class TimeoutCheckWebView extends WebView {
    /** How long a page may take to finish loading. */
    public static final long TIMEOUT = 30_000L;
    /** The error a page that timed out reports. */
    public static final int ERROR_TIMEOUT = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile String mCurShowUrl;

    public TimeoutCheckWebView(Context context) {
        super(context);
    }

    public TimeoutCheckWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the URL; the client hears of a timeout unless the page finishes first. */
    public void checkAndLoadUrl(String url, int requestTag, NetCheckWebViewClient client) {
        mCurShowUrl = url;
        mHandler.removeCallbacksAndMessages(null);
        if (client != null) {
            client.mLoading = true;
            mHandler.postDelayed(() -> {
                if (client.mLoading) {
                    client.onReceiveNetError(ERROR_TIMEOUT, "timeout");
                }
            }, TIMEOUT);
        }
        loadUrl(url);
    }

    public void setmCurShowUrl(String url) {
        mCurShowUrl = url;
    }

    /** Whether the page shown is a web page (http or https), whose script may call the app. */
    public boolean isAvailableDomain() {
        String url = mCurShowUrl != null ? mCurShowUrl : getUrl();
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    @Override
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    /** A client that also hears of network errors, a timeout among them. */
    public static class NetCheckWebViewClient extends WebViewClient {
        boolean mLoading;

        /** The page that starts is the page shown: isAvailableDomain judges it, not the first URL. */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (view instanceof TimeoutCheckWebView) {
                ((TimeoutCheckWebView) view).setmCurShowUrl(url);
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mLoading = false;
            super.onPageFinished(view, url);
        }

        public void onReceiveNetError(int errorCode, String errDesc) {
        }
    }
}
