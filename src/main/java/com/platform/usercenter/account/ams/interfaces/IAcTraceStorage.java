package com.platform.usercenter.account.ams.interfaces;

import com.platform.usercenter.account.ams.trace.Chain;

import java.util.List;

/**
 * Where the trace chains waiting for upload and the upload bookkeeping (times, failure count)
 * are kept between runs.
 */
public interface IAcTraceStorage {

  void saveTraceChain(Chain chain);

  void removeTraceChain(String traceId);

  /** Every stored chain, in no particular order. */
  List<Chain> getTraceChainAll();

  void clearTraceChain();

  void saveTraceConfig(String key, long value);

  long getTraceConfig(String key, long defaultValue);

  void removeTraceConfig(String key);
}
