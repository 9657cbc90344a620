/*
 * Declares the Room queries for the device id table: read whichever row comes first, or write one
 * row that replaces any row with the same deviceId.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenDeviceInfo;

/**
 * The SDK's device id.
 */
@Dao
public interface AcOpenDeviceInfoDao {

  @Query("SELECT * FROM ac_open_device_info_tb LIMIT 1")
  AcOpenDeviceInfo query();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AcOpenDeviceInfo value);
}
