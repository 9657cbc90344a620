/*
 * Stores the trace chains and their upload bookkeeping for the trace code in the database that
 * AcOpenStorageHelper provides. A chain is written as its trace id, timestamp and JSON text, and
 * is rebuilt from that JSON when read. Bookkeeping values are kept as key and long-value rows.
 */
package com.platform.usercenter.account.sdk.open.helper;

import android.content.Context;

import com.platform.usercenter.account.ams.interfaces.IAcTraceStorage;
import com.platform.usercenter.account.ams.trace.Chain;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.db.AcOpenCipherDataBase;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceChain;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the trace chains and their upload bookkeeping in the SDK's cipher database.
 */
public class AcOpenTraceStorage implements IAcTraceStorage {

  private final Context mContext;

  public AcOpenTraceStorage(Context context) {
    // Only the application context is kept, so this storage does not hold an activity.
    mContext = context.getApplicationContext();
  }

  /**
   * The database is asked of the storage helper on each call rather than being held here.
   */
  private AcOpenCipherDataBase db() {
    return AcOpenStorageHelper.getInstance(mContext).getDataBase();
  }

  @Override
  public void saveTraceChain(Chain chain) {
    // The row keeps the chain's JSON text together with its trace id and start time, which are the
    // values removal and ordering can use.
    db().acOpenTraceChainDao()
        .insert(new AcOpenTraceChain(chain.getTraceId(), chain.getTimestamp(), chain.toString()));
  }

  @Override
  public void removeTraceChain(String traceId) {
    db().acOpenTraceChainDao().delete(traceId);
  }

  /** Rows whose JSON no longer reads as a chain are left out. */
  @Override
  public List<Chain> getTraceChainAll() {
    List<Chain> chains = new ArrayList<>();
    for (AcOpenTraceChain row : db().acOpenTraceChainDao().queryAll()) {
      // Chain.fromJson returns null when the JSON cannot be parsed instead of throwing.
      Chain chain = Chain.fromJson(row.getChain());
      if (chain != null) {
        chains.add(chain);
      }
    }
    return chains;
  }

  @Override
  public void clearTraceChain() {
    db().acOpenTraceChainDao().deleteAll();
  }

  @Override
  public void saveTraceConfig(String key, long value) {
    db().acOpenTraceConfigDao().insert(new AcOpenTraceConfig(key, value));
  }

  @Override
  public long getTraceConfig(String key, long defaultValue) {
    AcOpenTraceConfig config = db().acOpenTraceConfigDao().query(key);
    // A key with no row gives the caller's default, so a first run reads its starting values from
    // that default.
    return config == null ? defaultValue : config.getConfigValue();
  }

  @Override
  public void removeTraceConfig(String key) {
    db().acOpenTraceConfigDao().delete(key);
  }
}
