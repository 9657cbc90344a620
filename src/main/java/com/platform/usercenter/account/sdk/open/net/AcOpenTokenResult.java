package com.platform.usercenter.account.sdk.open.net;

import androidx.annotation.Keep;

/**
 * The tokens the server issues to an app. Times are ms since the epoch; the "RfAdv" times are
 * when the SDK should start refreshing.
 */
@Keep
public class AcOpenTokenResult {

  public String idToken;
  public String accessToken;
  public String refreshToken;
  public long accessTokenExp;
  public long refreshTokenExp;
  public long accessTokenRfAdv;
  public long refreshTokenRfAdv;
}
