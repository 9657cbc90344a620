package com.platform.usercenter.account.ams.apis.beans;

import androidx.annotation.Keep;

/**
 * The token an app gets: the access token it sends to its own server (and H5 pages), and the id
 * token of the signed-in account.
 */
@Keep
public class AcAccountToken {

  private final String accessToken;
  private final String idToken;
  private final long accessTokenExp;

  public AcAccountToken(String accessToken, String idToken, long accessTokenExp) {
    this.accessToken = accessToken;
    this.idToken = idToken;
    this.accessTokenExp = accessTokenExp;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getIdToken() {
    return idToken;
  }

  /** When the access token expires, in ms since the epoch (0 when not known). */
  public long getAccessTokenExp() {
    return accessTokenExp;
  }

  @Override
  public String toString() {
    return "AcAccountToken{accessTokenExp=" + accessTokenExp + "}";
  }
}
