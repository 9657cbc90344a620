/*
 * Sets up the fragment's WebView when the observer is created: cookies, including third-party
 * cookies from Lollipop on, and force-dark rendering off at start. initDarkMode can later switch
 * force-dark from a URL query flag on Android Q and later.
 */
package com.platform.usercenter.uws.view.observer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.uws.view.UwsCheckWebView;
import com.platform.usercenter.uws.view.UwsWebExtFragment;

import darkmode.DarkModeUtils;

public class UwsWebExtObserver extends UwsBaseObserver {

    /**
     * Query parameter read by initDarkMode; a value of "true" in any case turns force-dark on.
     */
    public static final String KEY_IS_DARK_MODE_KEY = "isHTSystemDarkMode";

    public UwsWebExtObserver(UwsWebExtFragment fragment) {
        // The observer is registered even when there is no WebView; in that case no settings are
        // applied.
        fragment.addLifecycleObserver(this);
        UwsCheckWebView webView = fragment.mWebView;
        if (webView == null) {
            return;
        }
        setWebViewSettings(webView);
        initTheme(webView);
    }

    public boolean initDarkMode(final WebView webView, final String url) {
        // 从url参数获取是否支持蒙层暗黑模式
        if (!TextUtils.isEmpty(url)) {
            try {
                boolean forceDark = false;
                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
                String value = sanitizer.getValue(KEY_IS_DARK_MODE_KEY);
                forceDark = "true".equalsIgnoreCase(value);
                if (Version.hasQ()) {
                    setForceDark(webView, forceDark);
                }
                // The flag is returned even below Q, where it is not applied to the WebView.
                return forceDark;
            } catch (Exception e) {
                // ignore
            }
        }
        return false;
    }

    /**
     * 初始化是否支持暗黑模式.
     */
    public void initTheme(WebView webView) {
        // Both setForceDark calls turn force-dark off, so each page starts without it until
        // initDarkMode enables it.
        DarkModeUtils.setForceDark(webView, false);
        if (Version.hasQ()) {
            setForceDark(webView, false);
        }
    }

    /**
     * 蒙层暗黑模式.
     */
    public void setForceDark(WebView webView, boolean enable) {
        // Q以上开启蒙层暗黑模式
        if (Version.hasQ() && webView != null) {
            // webview背景调整为透明
            webView.setBackgroundColor(Color.TRANSPARENT);
            // Each call, in either direction, also turns off file and content access in the
            // WebView settings.
            webView.setForceDarkAllowed(enable);
            WebSettings settings = webView.getSettings();
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            // 开启或关闭蒙层暗色模式
            settings.setForceDark(enable ? WebSettings.FORCE_DARK_AUTO : WebSettings.FORCE_DARK_OFF);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setWebViewSettings(WebView webView) {
        if (webView == null) {
            return;
        }

        // Cookie acceptance is a process-wide CookieManager setting, while third-party acceptance
        // applies to this WebView only.
        CookieManager.getInstance().setAcceptCookie(true);

        if (Version.hasL()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }
}
