/*
 * Holds the log report's configuration in one static volatile field, so every thread sees the
 * latest value init stored.
 */
package config;

import android.content.Context;

import com.platform.account.webview.logreport.config.LogReportConfig;

/** The log report's configuration, set by LogReportManager.init. */
public final class SdkContext {
    private static volatile LogReportConfig sConfig;

    private SdkContext() {
    }

    public static void init(LogReportConfig config) {
        sConfig = config;
    }

    public static LogReportConfig getConfig() {
        return sConfig;
    }

    /**
     * Like getConfig, null until init has run or after init was given null.
     */
    public static Context getContext() {
        return sConfig == null ? null : sConfig.getContext();
    }
}
