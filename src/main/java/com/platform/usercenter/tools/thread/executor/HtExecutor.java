package com.platform.usercenter.tools.thread.executor;

import java.util.concurrent.ExecutorService;

/** The usercenter's executors. */
public final class HtExecutor {
    private HtExecutor() {
    }

    /** One worker thread that runs tasks in order. */
    public static ExecutorService newSingleExecutor() {
        return java.util.concurrent.Executors.newSingleThreadExecutor(r -> new Thread(r, "ht-single"));
    }
}
