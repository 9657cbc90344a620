package com.platform.usercenter.data;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = Boolean.parseBoolean("false");


    public static final String LIBRARY_PACKAGE_NAME = "com.platform.usercenter.data";

    public static final String CORT_BRANCH = "release_open_1290";
    public static final String CORT_COMMIT_ID = "87b36903c13cec1e4a7175e68fc551ff243d8da5";
    public static final String CORT_APP_ID = "account-core";
    public static final String CORT_PACKAGE_NAME = "com.platform.usercenter.accountcore";
}
