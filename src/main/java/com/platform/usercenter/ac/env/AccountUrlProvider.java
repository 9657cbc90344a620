package com.platform.usercenter.ac.env;

import com.platform.usercenter.account.BuildConfig;

/**
 * The account SDKs' environment.
 */
public final class AccountUrlProvider {

  private AccountUrlProvider() {
  }

  /** True in a debug build of the account SDK (its BuildConfig). */
  public static boolean isDebug() {
    return BuildConfig.DEBUG;
  }
}
