package com.heytap.msp.sdk.base.common.util;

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
}
