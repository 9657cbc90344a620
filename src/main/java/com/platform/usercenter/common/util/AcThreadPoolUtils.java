package com.platform.usercenter.common.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's threads: a pool for account work (network and storage of one call) and a single IO
 * thread for the trace chains, so chain bookkeeping never runs twice at once.
 */
public final class AcThreadPoolUtils {

  private static final String TAG = "AcThreadPoolUtils";

  private static final ExecutorService WORKER = Executors.newCachedThreadPool(
      r -> daemon(r, "ac-worker"));
  private static final ExecutorService IO = Executors.newSingleThreadExecutor(
      r -> daemon(r, "ac-io"));

  private AcThreadPoolUtils() {
  }

  private static Thread daemon(Runnable runnable, String name) {
    Thread thread = new Thread(runnable, name);
    thread.setDaemon(true);
    return thread;
  }

  public static void runOnWorkerThread(Runnable runnable) {
    WORKER.execute(runnable);
  }

  public static void runOnIoThread(Runnable runnable) {
    IO.execute(runnable);
  }

  /** Hands a result from a callback back to the thread waiting in {@link #runInBlock}. */
  public static final class Submitter<T> {

    private final AtomicReference<T> result = new AtomicReference<>();
    private final CountDownLatch latch = new CountDownLatch(1);

    public void submit(T value) {
      result.set(value);
      latch.countDown();
    }
  }

  public interface BlockTask<T> {

    Object run(Submitter<T> submitter);
  }

  /**
   * Runs task on the calling thread and waits up to timeout ms for it (or a callback it started)
   * to submit a result. Returns null on timeout or interruption.
   */
  public static <T> T runInBlock(long timeout, BlockTask<T> task) {
    Submitter<T> submitter = new Submitter<>();
    task.run(submitter);
    try {
      if (!submitter.latch.await(timeout, TimeUnit.MILLISECONDS)) {
        AcLogUtil.e(TAG, "runInBlock timeout " + timeout);
        return null;
      }
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return null;
    }
    return submitter.result.get();
  }
}
