package com.platform.usercenter.tools.thread.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Executor life cycle. */
public final class Executors {
    private Executors() {
    }

    /** Stops taking tasks, waits a little for running ones, then interrupts what is left. */
    public static void shutdownAndAwaitTermination(ExecutorService executor) {
        if (executor == null) {
            return;
        }
        executor.shutdown();
        try {
            if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
