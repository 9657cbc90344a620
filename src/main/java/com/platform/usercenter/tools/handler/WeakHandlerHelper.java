package com.platform.usercenter.tools.handler;

import android.os.Message;

/** Makes handlers that hold their owner (an activity or fragment) weakly. */
public final class WeakHandlerHelper {
    private WeakHandlerHelper() {
    }

    /** Handles a message for the owner that is still there. */
    public interface IHandler<T> {
        void handleMessage(Message msg, T target);
    }

    public static <T> WeakHandler<T> getWeakHandler(T target, IHandler<T> handler) {
        return new WeakHandler<>(target, handler);
    }
}
