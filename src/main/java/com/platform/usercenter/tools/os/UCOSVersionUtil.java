package com.platform.usercenter.tools.os;

import android.os.Build;

import java.util.Locale;

public final class UCOSVersionUtil {

    private UCOSVersionUtil() {
    }

    /** The system's version as the ROM reports it. */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The vendor OS's version code: a plain Android system (this host) has none, 0. */
    public static int getOSVersionCode() {
        return 0;
    }

    /** The region the device is set to (its locale's country). */
    public static String getCurRegion() {
        return Locale.getDefault().getCountry();
    }
}
