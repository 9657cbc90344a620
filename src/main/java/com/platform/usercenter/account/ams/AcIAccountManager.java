/*
 * Sets out what each account SDK flavour must provide: its version, one-time setup with a config,
 * the logout callbacks, the account settings page, the old-style token and per-app-id clients.
 * Each method is abstract, so all behaviour, threading and null handling come from the subclass.
 */
package com.platform.usercenter.account.ams;

import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;

/**
 * What an account SDK flavour offers behind {@link AcAccountManager}.
 */
public abstract class AcIAccountManager {

  public abstract String getVersionName();

  public abstract int getVersionCode();

  /**
   * Takes the common config type; the subclass decides which config subclass it expects and what
   * it keeps from it.
   */
  public abstract void init(Context context, AcAccountConfig config);

  /** True for the open (H5) flavour. */
  public abstract boolean isOpen();

  public abstract void registerLogoutCallback(ILogoutCallback callback);

  public abstract void unregisterLogoutCallback(ILogoutCallback callback);

  public abstract Intent getAccountSettingIntent(Context context);

  /**
   * Answers through the callback rather than returning, unlike getOldToken, which returns its
   * token at once.
   */
  public abstract void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> callback);

  public abstract String getOldToken(Context context);

  /**
   * Returns the client that carries the account calls for the given app id.
   */
  public abstract IAcAccountClient getClient(String appId);
}
