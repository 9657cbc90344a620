/*
 * Immutable Room row holding one string value per string key; neither column may be null.
 */
package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A setting of the SDK's databases, e.g. the passphrase of the cipher database.
 */
@Keep
@Entity(tableName = "ac_open_sql_config_tb")
public class AcOpenSQLKeyValue {

  @PrimaryKey
  @NonNull
  private final String sqlKey;
  /**
   * Room makes this column NOT NULL, so an empty setting must be stored as a string, not null.
   */
  @NonNull
  private final String sqlValue;

  public AcOpenSQLKeyValue(@NonNull String sqlKey, @NonNull String sqlValue) {
    this.sqlKey = sqlKey;
    this.sqlValue = sqlValue;
  }

  @NonNull
  public String getSqlKey() {
    return sqlKey;
  }

  @NonNull
  public String getSqlValue() {
    return sqlValue;
  }
}
