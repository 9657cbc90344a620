package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The account's sign-in from the H5 login page, shared by every app id: its id token (checked by
 * the server for each app), the device it was made on and the account's secondary token.
 */
@Keep
@Entity(tableName = "ac_open_account_token_tb")
public class AcOpenAccountToken {

  @PrimaryKey
  @NonNull
  private final String ssoid;
  private final String idToken;
  private final String deviceId;
  private final String secondaryToken;
  private final String accountName;

  public AcOpenAccountToken(@NonNull String ssoid, String idToken, String deviceId,
      String secondaryToken, String accountName) {
    this.ssoid = ssoid;
    this.idToken = idToken;
    this.deviceId = deviceId;
    this.secondaryToken = secondaryToken;
    this.accountName = accountName;
  }

  @NonNull
  public String getSsoid() {
    return ssoid;
  }

  public String getIdToken() {
    return idToken;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public String getSecondaryToken() {
    return secondaryToken;
  }

  public String getAccountName() {
    return accountName;
  }
}
