/*
 * Declares Room access to a table of named long values: read one entry by configKey, write an
 * entry replacing any with the same key, or delete one by key.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceConfig;

/**
 * The trace upload bookkeeping.
 */
@Dao
public interface AcOpenTraceConfigDao {

  /**
   * Returns null when no row has the key.
   */
  @Query("SELECT * FROM ac_open_trace_config_tb WHERE configKey = :configKey")
  AcOpenTraceConfig query(String configKey);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AcOpenTraceConfig value);

  @Query("DELETE FROM ac_open_trace_config_tb WHERE configKey = :configKey")
  void delete(String configKey);
}
