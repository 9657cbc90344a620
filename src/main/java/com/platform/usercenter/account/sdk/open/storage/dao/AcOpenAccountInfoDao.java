/*
 * Stores the last account info fetched from the server, looked up by ssoid; insert overwrites a
 * clashing row instead of failing, and deleteAll clears every account on sign-out.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;

/**
 * The last account info from the server.
 */
@Dao
public interface AcOpenAccountInfoDao {

  @Query("SELECT * FROM ac_open_account_info_tb WHERE ssoid = :ssoid")
  AcOpenAccountInfo query(String ssoid);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AcOpenAccountInfo value);

  @Query("DELETE FROM ac_open_account_info_tb")
  void deleteAll();
}
