/*
 * Reads and clears the single stored account from before the H5 login; query returns null when the
 * table has no row.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldAccountInfo;

/**
 * The account from before the H5 login.
 */
@Dao
public interface AcOldAccountInfoDao {

  @Query("SELECT * FROM ac_old_account_info_tb LIMIT 1")
  AcOldAccountInfo query();

  @Query("DELETE FROM ac_old_account_info_tb")
  void deleteAll();
}
