package config;

import com.platform.account.webview.api.config.AppConfig;

/** The account web view's configuration, set by WebViewManager.init and read by its pages. */
public final class AppConfigHolder {
    private static volatile AppConfig sAppConfig;

    private AppConfigHolder() {
    }

    public static void set(AppConfig appConfig) {
        sAppConfig = appConfig;
    }

    /** The configuration; throws before WebViewManager.init has set one. */
    public static AppConfig get() {
        if (sAppConfig == null) {
            throw new IllegalStateException("WebViewManager.init has not run");
        }
        return sAppConfig;
    }

    public static AppConfig getAppConfig() {
        return get();
    }
}
