package utils;

import android.os.Build;

/** Whether the system lets an app draw under transparent system bars. */
public final class BarUtil {
    private BarUtil() {
    }

    public static boolean isStatusBarTransparent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Transparent navigation bars follow the page's colours from Android 8.0 (light navigation bar). */
    public static boolean isNavBarTransparent() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
