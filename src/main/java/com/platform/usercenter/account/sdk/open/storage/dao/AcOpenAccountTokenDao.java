/*
 * Holds the account's sign-in from the H5 login. AcOpenStorageHelper keeps it to one row by
 * deleting all rows before each insert in one transaction, and query reads just the first row.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;

/**
 * The account sign-in (one row at most).
 */
@Dao
public interface AcOpenAccountTokenDao {

  @Query("SELECT * FROM ac_open_account_token_tb LIMIT 1")
  AcOpenAccountToken query();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AcOpenAccountToken value);

  @Query("DELETE FROM ac_open_account_token_tb")
  void deleteAll();
}
