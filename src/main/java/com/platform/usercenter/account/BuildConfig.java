package com.platform.usercenter.account;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.platform.usercenter.account";
  public static final String BUILD_TYPE = "release";
  public static final String CORT_COMMIT_ID = "cd83e41e066510b0b03e1792cb1af657cd7085be";
  public static final String CORT_PACKAGE_NAME = "com.platform.usercenter.accountui";
  public static final String CORT_APP_ID = "account-ui";
  public static final String CORT_BRANCH = "release_open_1290";
}
