package com.platform.usercenter.diff.com;

/**
 * Automatic generated. DO NOT modify it.
 *
 * @hide
 */
public final class BuildConfig {
    /**
     * 当前模块
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.platform.usercenter.diff.com";

    /**
     * Is the build a debuggable build?
     */
    public static final boolean DEBUG = false;

    public final static String BUILD_TYPE = "release";

    public static final String CORT_APP_ID = "account-diff-com";

    public static final String CORT_PACKAGE_NAME = "com.platform.usercenter.diff";

    public static final String CORT_COMMIT_ID = "5ac240aff25670a9209f0fc8d9268dba0f7a2db2";

    public static final String CORT_BRANCH = "release_open_1290";
}
