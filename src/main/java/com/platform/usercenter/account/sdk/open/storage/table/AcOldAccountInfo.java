package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An account signed in by the SDK before the H5 login (carried over from the old database).
 */
@Keep
@Entity(tableName = "ac_old_account_info_tb")
public class AcOldAccountInfo {

  @PrimaryKey
  @NonNull
  private final String ssoid;
  private final String accountName;
  private final String primaryToken;

  public AcOldAccountInfo(@NonNull String ssoid, String accountName, String primaryToken) {
    this.ssoid = ssoid;
    this.accountName = accountName;
    this.primaryToken = primaryToken;
  }

  @NonNull
  public String getSsoid() {
    return ssoid;
  }

  public String getAccountName() {
    return accountName;
  }

  public String getPrimaryToken() {
    return primaryToken;
  }
}
