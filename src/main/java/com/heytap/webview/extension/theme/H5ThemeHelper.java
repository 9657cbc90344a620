package com.heytap.webview.extension.theme;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Lets a page follow the app's dark mode: a web view set up here that may go dark is forced dark
 * while the configuration is night, and follows each configuration change of its activity.
 */
public final class H5ThemeHelper {
    private static final Map<WebView, Boolean> WEB_VIEWS = new WeakHashMap<>();

    private H5ThemeHelper() {
    }

    public static void initTheme(WebView webView, boolean darkEnable) {
        WEB_VIEWS.put(webView, darkEnable);
        apply(webView, darkEnable, webView.getResources().getConfiguration());
    }

    public static void notifyThemeChanged(Activity activity, Configuration newConfig) {
        for (Map.Entry<WebView, Boolean> entry : new ArrayList<>(WEB_VIEWS.entrySet())) {
            if (entry.getKey().getContext() == activity) {
                apply(entry.getKey(), entry.getValue(), newConfig);
            }
        }
    }

    private static void apply(WebView webView, boolean darkEnable, Configuration configuration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        boolean night = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        boolean dark = darkEnable && night;
        webView.setForceDarkAllowed(dark);
        webView.getSettings().setForceDark(dark ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
    }
}
