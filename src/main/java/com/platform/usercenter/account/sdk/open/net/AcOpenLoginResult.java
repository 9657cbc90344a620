package com.platform.usercenter.account.sdk.open.net;

import androidx.annotation.Keep;

/**
 * What the H5 login page hands back to the SDK through its JavaScript bridge once the account
 * has signed in: the account and its sign-in (id token and secondary token).
 */
@Keep
public class AcOpenLoginResult {

  public String ssoid;
  public String accountName;
  public String idToken;
  public String secondaryToken;
}
