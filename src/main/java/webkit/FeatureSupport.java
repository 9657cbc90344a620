/*
 * Reports whether a named feature is supported by passing the name to DarkModeFeature.isSupported.
 */
package webkit;

import webkit.internal.DarkModeFeature;

public class FeatureSupport {
    public static boolean isFeatureSupported(String feature) {
        return DarkModeFeature.isSupported(feature);
    }
}
