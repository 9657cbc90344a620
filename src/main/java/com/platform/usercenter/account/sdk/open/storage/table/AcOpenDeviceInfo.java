package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The device id the SDK made on its first sign-in; the server ties each id token to it.
 */
@Keep
@Entity(tableName = "ac_open_device_info_tb")
public class AcOpenDeviceInfo {

  @PrimaryKey
  @NonNull
  private final String deviceId;
  private final long createTime;

  public AcOpenDeviceInfo(@NonNull String deviceId, long createTime) {
    this.deviceId = deviceId;
    this.createTime = createTime;
  }

  @NonNull
  public String getDeviceId() {
    return deviceId;
  }

  public long getCreateTime() {
    return createTime;
  }
}
