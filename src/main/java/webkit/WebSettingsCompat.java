/*
 * Applies force-dark settings to WebSettings. setForceDark prefers the framework API and falls
 * back to compat settings obtained from FeatureFactory, and throws DarkModeFeature's unsupported
 * exception when neither side supports the feature.
 */
package webkit;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import webkit.internal.DarkModeCompat;
import webkit.internal.DarkModeFeature;
import webkit.internal.FeatureFactory;

public class WebSettingsCompat {
    public static DarkModeCompat getCompatSettings(WebSettings settings) {
        return FeatureFactory.getFactory().getCompatSettings(settings);
    }

    /**
     * The lint suppression covers settings.setForceDark, which only the isSupportedByFramework
     * check guards at runtime.
     */
    @SuppressLint("NewApi")
    public static void setForceDark(WebSettings settings, int forceDarkMode) {
        if (DarkModeFeature.FORCE_DARK.isSupportedByFramework()) {
            settings.setForceDark(forceDarkMode);
        } else if (DarkModeFeature.FORCE_DARK.isSupportedByWebView()) {
            getCompatSettings(settings).setForceDark(forceDarkMode);
        } else {
            // It's not possible to call that method if neither the API exists in the current
            // platform (framework), nor in the WebView APK.
            throw DarkModeFeature.getUnsupportedException();
        }
    }

    /**
     * Unlike setForceDark there is no framework branch: only WebView support is checked before
     * using the compat settings.
     */
    @SuppressLint("NewApi")
    public static void setForceDarkStrategy(WebSettings settings, int forceDarkStrategy) {
        if (DarkModeFeature.FORCE_DARK_STRATEGY.isSupportedByWebView()) {
            getCompatSettings(settings).setForceDarkStrategy(forceDarkStrategy);
        } else {
            throw DarkModeFeature.getUnsupportedException();
        }
    }
}
