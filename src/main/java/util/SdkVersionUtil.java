/*
 * Each check compares the running SDK level with a version code: force dark from Android 10 (Q),
 * and third-party cookies from 5.0 (Lollipop).
 */
package util;

import android.os.Build;

/** Which WebView features the system has. */
public final class SdkVersionUtil {
    private SdkVersionUtil() {
    }

    public static boolean supportsForceDark() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean supportsThirdPartyCookies() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
