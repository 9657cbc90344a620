package com.platform.usercenter.tools.device;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** What the device is: its model, language and Android version. */
public final class UCDeviceInfoUtil {

    private UCDeviceInfoUtil() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getLanguageTag() {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The device's IMEI; apps may not read it, so it is always "". */
    public static String getOSIMEI(Context context) {
        return "";
    }

    public static String getOsVersionRelease() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersionSDK() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** The region the device is set to. */
    public static String getRegionMark() {
        return Locale.getDefault().getCountry();
    }
}
