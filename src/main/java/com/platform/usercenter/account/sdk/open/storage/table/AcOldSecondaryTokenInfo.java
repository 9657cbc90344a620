/*
 * Immutable Room row keyed by package name, so each package holds at most one old secondary token
 * along with the ssoid it belonged to.
 */
package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An app's secondary token from before the H5 login (carried over from the old database).
 */
@Keep
@Entity(tableName = "ac_old_secondary_token_tb")
public class AcOldSecondaryTokenInfo {

  @PrimaryKey
  @NonNull
  private final String pkg;
  /**
   * May be null; the primary key is the only column required.
   */
  private final String ssoid;
  private final String secondaryToken;

  /**
   * Room reads rows back through this constructor, matching parameters to fields by name, because
   * the final fields have no setters.
   */
  public AcOldSecondaryTokenInfo(@NonNull String pkg, String ssoid, String secondaryToken) {
    this.pkg = pkg;
    this.ssoid = ssoid;
    this.secondaryToken = secondaryToken;
  }

  @NonNull
  public String getPkg() {
    return pkg;
  }

  public String getSsoid() {
    return ssoid;
  }

  public String getSecondaryToken() {
    return secondaryToken;
  }
}
