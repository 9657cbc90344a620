package com.heytap.msp.sdk.base.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

/**
 * System helpers of the MSP SDKs.
 */
public class SystemUtil {

    /**
     * The system property key, or def when it is unset or cannot be read. android.os.SystemProperties
     * is hidden from apps, so it is reached by reflection.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception | LinkageError e) {
            return def;
        }
    }

    /** Whether the package is installed on this device. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
