package com.telmemex.cpe;

/**
 * The app's build settings (Gradle generated this class; the Maven build is a debug build).
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.telmemex.cn.cpe";
    public static final String BUILD_TYPE = "debug";
}
