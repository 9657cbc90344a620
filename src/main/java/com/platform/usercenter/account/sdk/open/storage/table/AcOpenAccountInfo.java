/*
 * Immutable Room row keyed by ssoid, so one cached profile is kept per account. Every field except
 * ssoid may be null.
 */
package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last account info the server gave, kept to answer while the server cannot be reached.
 */
@Keep
@Entity(tableName = "ac_open_account_info_tb")
public class AcOpenAccountInfo {

  @PrimaryKey
  @NonNull
  private final String ssoid;
  private final String accountName;
  private final String avatarUrl;
  private final String country;

  /**
   * With final fields and no setters, Room fills rows through this constructor; each parameter
   * name must keep matching its field, or the rows cannot be read.
   */
  public AcOpenAccountInfo(@NonNull String ssoid, String accountName, String avatarUrl,
      String country) {
    this.ssoid = ssoid;
    this.accountName = accountName;
    this.avatarUrl = avatarUrl;
    this.country = country;
  }

  @NonNull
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
}
