/*
 * Stand-in for SoLoader (com.facebook.soloader), the native-library loader React Native uses.
 * No native library can load on the JVM under Robolectric, so init only records that it ran.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    private static volatile boolean sInitialized;

    public static void init(Context context, boolean nativeExopackage) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        sInitialized = true;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
