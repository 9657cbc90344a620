/*
 * Immutable Room row keyed by trace id, so each trace stores one chain. The chain text may be
 * null.
 */
package com.platform.usercenter.account.sdk.open.storage.table;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A closed trace chain waiting for upload, as its JSON text.
 */
@Keep
@Entity(tableName = "ac_open_trace_chain_tb")
public class AcOpenTraceChain {

  /**
   * A chain stored again under the same trace id collides with the existing row.
   */
  @PrimaryKey
  @NonNull
  private final String traceId;
  private final long timestamp;
  private final String chain;

  public AcOpenTraceChain(@NonNull String traceId, long timestamp, String chain) {
    this.traceId = traceId;
    this.timestamp = timestamp;
    this.chain = chain;
  }

  @NonNull
  public String getTraceId() {
    return traceId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public String getChain() {
    return chain;
  }
}
