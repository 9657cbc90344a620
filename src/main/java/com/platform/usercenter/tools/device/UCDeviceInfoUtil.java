package com.platform.usercenter.tools.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Facts about this device: its model, language, Android version and serial number. */
public final class UCDeviceInfoUtil {
    private UCDeviceInfoUtil() {
    }

    /** The hardware serial number; Build.UNKNOWN where the app may not read it. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerialNum() {
        try {
            return Build.getSerial();
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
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

    /** The region the device is set to (its locale's country). */
    public static String getCurRegion() {
        return Locale.getDefault().getCountry();
    }

    /** The region the device is set to. */
    public static String getRegionMark() {
        return Locale.getDefault().getCountry();
    }

    /** The fold mode: "1" (unfolded) on a large screen (smallest width 600dp or more), else "0". */
    public static String getFoldMode(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "1" : "0";
    }
}
