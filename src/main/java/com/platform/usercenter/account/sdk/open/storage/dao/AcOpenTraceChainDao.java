/*
 * Declares Room access to the trace chain table: list every row, insert or replace a row keyed by
 * traceId, delete one row by traceId, or clear the table.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceChain;
import java.util.List;

/**
 * Closed trace chains waiting for upload.
 */
@Dao
public interface AcOpenTraceChainDao {

  /**
   * Rows come back in no guaranteed order.
   */
  @Query("SELECT * FROM ac_open_trace_chain_tb")
  List<AcOpenTraceChain> queryAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(AcOpenTraceChain value);

  @Query("DELETE FROM ac_open_trace_chain_tb WHERE traceId = :traceId")
  void delete(String traceId);

  @Query("DELETE FROM ac_open_trace_chain_tb")
  void deleteAll();
}
