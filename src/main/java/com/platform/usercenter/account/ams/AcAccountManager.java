package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.sdk.open.AcOpenAccountManager;

/**
 * The app's entry to the account SDK. Every call hands on to the open (H5) flavour,
 * {@link AcOpenAccountManager}.
 */
@Keep
public final class AcAccountManager {

  private AcAccountManager() {
  }

  private static AcOpenAccountManager manager() {
    return AcOpenAccountManager.getInstance();
  }

  /** Keeps the config and registers the logout receiver; call once, at the start of the app. */
  public static void init(Context context, AcAccountConfig config) {
    manager().init(context, config);
  }

  public static IAcAccountClient getClient(String appId) {
    return manager().getClient(appId);
  }

  /** The intent of the account settings page, or null when no account is signed in. */
  public static Intent getAccountSettingIntent(Context context) {
    return manager().getAccountSettingIntent(context);
  }

  /**
   * The config given to init. One config serves every app id; it is null before init.
   */
  public static AcOpenAccountConfig getConfig(String appId) {
    return manager().getConfig();
  }

}
