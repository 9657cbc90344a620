/*
 * Reads one app's secondary token from before the H5 login by package name, and clears every app's
 * token at once on sign-out.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo;

/**
 * The apps' secondary tokens from before the H5 login.
 */
@Dao
public interface AcOldSecondaryTokenDao {

  @Query("SELECT * FROM ac_old_secondary_token_tb WHERE pkg = :pkg")
  AcOldSecondaryTokenInfo query(String pkg);

  @Query("DELETE FROM ac_old_secondary_token_tb")
  void deleteAll();
}
