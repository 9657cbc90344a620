package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One number of the trace upload bookkeeping (last upload time, failure time and count).
 */
@Keep
@Entity(tableName = "ac_open_trace_config_tb")
public class AcOpenTraceConfig {

  @PrimaryKey
  @NonNull
  private final String configKey;
  private final long configValue;

  public AcOpenTraceConfig(@NonNull String configKey, long configValue) {
    this.configKey = configKey;
    this.configValue = configValue;
  }

  @NonNull
  public String getConfigKey() {
    return configKey;
  }

  public long getConfigValue() {
    return configValue;
  }
}
