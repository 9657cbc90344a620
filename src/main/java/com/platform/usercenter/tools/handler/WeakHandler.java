package com.platform.usercenter.tools.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its target weakly: a message reaches the target's handler only
 * while the target is still there. Made by WeakHandlerHelper.getWeakHandler.
 */
public class WeakHandler<T> extends Handler {
    private final WeakReference<T> mTarget;
    private final WeakHandlerHelper.IHandler<T> mHandler;

    WeakHandler(T target, WeakHandlerHelper.IHandler<T> handler) {
        super(Looper.getMainLooper());
        mTarget = new WeakReference<>(target);
        mHandler = handler;
    }

    @Override
    public void handleMessage(Message msg) {
        T target = mTarget.get();
        if (target != null) {
            mHandler.handleMessage(msg, target);
        }
    }
}
