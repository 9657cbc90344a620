package com.platform.usercenter.account.sdk.open.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors of the SDK's databases.
 */
public final class AcOpenAppExecutors {

  private static final AcOpenAppExecutors INSTANCE = new AcOpenAppExecutors();

  private final Executor diskIO = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, "ac-open-disk-io");
    thread.setDaemon(true);
    return thread;
  });

  private AcOpenAppExecutors() {
  }

  public static AcOpenAppExecutors getInstance() {
    return INSTANCE;
  }

  /** One thread, so database work queued here runs in order. */
  public Executor diskIO() {
    return diskIO;
  }
}
