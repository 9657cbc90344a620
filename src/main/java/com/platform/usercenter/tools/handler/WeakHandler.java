package com.platform.usercenter.tools.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds its owner weakly: each message goes to handleMessage(msg, owner) while the
 * owner is still reachable, and is dropped once it is gone. Made directly (a subclass overrides
 * handleMessage(msg, owner)) or by WeakHandlerHelper.getWeakHandler on the main thread.
 */
public class WeakHandler<T> extends Handler {
    private final WeakReference<T> mOwner;
    private final WeakHandlerHelper.IHandler<T> mHandler;

    public WeakHandler(Looper looper, T owner) {
        this(looper, owner, null);
    }

    WeakHandler(T owner, WeakHandlerHelper.IHandler<T> handler) {
        this(Looper.getMainLooper(), owner, handler);
    }

    private WeakHandler(Looper looper, T owner, WeakHandlerHelper.IHandler<T> handler) {
        super(looper);
        mOwner = new WeakReference<>(owner);
        mHandler = handler;
    }

    @Override
    public final void handleMessage(@NonNull Message msg) {
        T owner = mOwner.get();
        if (owner != null) {
            handleMessage(msg, owner);
        }
    }

    public void handleMessage(Message msg, T owner) {
        if (mHandler != null) {
            mHandler.handleMessage(msg, owner);
        }
    }
}
