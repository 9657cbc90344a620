/*
 * Wraps MutableLiveData so that each value set is delivered at most once: setValue raises a
 * pending flag, and each wrapped observer forwards a change only if it can atomically clear that
 * flag. With several observers, only the first to see a value receives it. call() emits a null
 * event.
 */
package com.platform.usercenter.bus;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Purpose: LiveData 消息总线,一次性事件消息
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final static String TAG = "SingleLiveEvent";

    // 标记,是否已通知
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    @MainThread
    @SuppressWarnings("unchecked")
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // The first wrapper to win compareAndSet clears the flag, so other observers and
        // redeliveries after a lifecycle restart skip the same value.
        super.observe(owner, o -> {
            // 如果真的变化了 改回false
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(o);
            }
        });
    }

    @Override
    @MainThread
    @SuppressWarnings("unchecked")
    public void setValue(@Nullable T value) {
        // The flag must be raised before super.setValue, because LiveData dispatches to active
        // observers synchronously inside that call.
        mPending.set(true);
        super.setValue(value);
    }

    @MainThread
    @SuppressWarnings("unchecked")
    public void call() {
        setValue(null);
    }
}
