/*
 * Declares Room access to a string key-value table: look up one row by sqlKey, or store a row that
 * replaces any row with the same key.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenSQLKeyValue;

/**
 * Settings of the SDK's databases.
 */
@Dao
public interface AcOpenSQLKeyValueDao {

  @Query("SELECT * FROM ac_open_sql_config_tb WHERE sqlKey = :sqlKey")
  AcOpenSQLKeyValue query(String sqlKey);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AcOpenSQLKeyValue value);
}
