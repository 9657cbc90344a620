package com.platform.usercenter.tools.device;

import android.annotation.SuppressLint;
import android.os.Build;

/** Facts about this device. */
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
}
