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

    /** The region the device is set to (its locale's country). */
    public static String getCurRegion() {
        return Locale.getDefault().getCountry();
    }
}
