/*
 * Holds the account details the server returns: ssoid, name, avatar URL and country. They are set
 * only by the constructor, and no shown code changes them afterwards.
 */
package com.platform.usercenter.account.ams.ipc;

import androidx.annotation.Keep;

/**
 * The signed-in account as the account server describes it.
 */
@Keep
public class AcAccountInfo {

  private String ssoid;
  private String accountName;
  private String avatarUrl;
  private String country;

  public AcAccountInfo(String ssoid, String accountName, String avatarUrl, String country) {
    this.ssoid = ssoid;
    this.accountName = accountName;
    this.avatarUrl = avatarUrl;
    this.country = country;
  }

  public String getSsoid() {
    return ssoid;
  }

  public String getAccountName() {
    return accountName;
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public String getCountry() {
    return country;
  }

  @Override
  public String toString() {
    // Avatar URL and country are left out of this text, so a logged instance shows only the ssoid
    // and account name.
    return "AcAccountInfo{ssoid='" + ssoid + "', accountName='" + accountName + "'}";
  }
}
