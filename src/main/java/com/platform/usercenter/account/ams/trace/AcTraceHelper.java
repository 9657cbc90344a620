package com.platform.usercenter.account.ams.trace;

import java.util.UUID;

public final class AcTraceHelper {

  private AcTraceHelper() {
  }

  /** A new trace id: a random UUID without its dashes (32 hex characters). */
  public static String createTraceId() {
    return UUID.randomUUID().toString().replace("-", "");
  }
}
