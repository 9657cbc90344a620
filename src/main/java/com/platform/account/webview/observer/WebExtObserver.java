/*
 * Registers itself on the fragment's lifecycle and, for a non-null WebView, turns cookies on and
 * force dark off. Third-party cookies and the force-dark settings are only touched where
 * SdkVersionUtil reports support. applyDarkModeFromUrl reads the isHTSystemDarkMode query value,
 * applies it through setForceDark and returns it. It returns false for an empty URL or a parsing
 * failure.
 */
package com.platform.account.webview.observer;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import darkmode.DarkModeUtils;

import util.SdkVersionUtil;

public class WebExtObserver extends BaseObserver {
    public WebExtObserver(WebView webView, Fragment fragment) {
        fragment.getLifecycle().addObserver(this);
        if (webView == null) {
            return;
        }
        configureCookies(webView);
        initWebView(webView);
    }

    public boolean applyDarkModeFromUrl(WebView webView, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            // The match is case-insensitive, so TRUE or true turn dark mode on; a missing
            // parameter or any other value gives false.
            boolean darkMode = "true".equalsIgnoreCase(new UrlQuerySanitizer(url).getValue("isHTSystemDarkMode"));
            if (SdkVersionUtil.supportsForceDark()) {
                setForceDark(webView, darkMode);
            }
            return darkMode;
        } catch (Exception unused) {
            return false;
        }
    }

    public final void initWebView(WebView webView) {
        // The DarkModeUtils call runs on every version, while the settings-level call runs only
        // where force dark is supported.
        DarkModeUtils.setForceDark(webView, false);
        if (SdkVersionUtil.supportsForceDark()) {
            setForceDark(webView, false);
        }
    }

    public void setForceDark(WebView webView, boolean enable) {
        if (SdkVersionUtil.supportsForceDark() && webView != null) {
            // Transparent, so the page shows no background of its own.
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setForceDarkAllowed(enable);
            WebSettings settings = webView.getSettings();
            // Each call, including the one from initWebView, also turns off file and content
            // access for the view.
            settings.setAllowFileAccess(false);
            settings.setAllowContentAccess(false);
            settings.setForceDark(enable ? WebSettings.FORCE_DARK_AUTO : WebSettings.FORCE_DARK_OFF);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureCookies(WebView webView) {
        if (webView == null) {
            return;
        }
        CookieManager.getInstance().setAcceptCookie(true);
        if (SdkVersionUtil.supportsThirdPartyCookies()) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }
}
