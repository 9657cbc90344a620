/*
 * Hands out one EventLiveData per event class from a shared map, creating it on first request.
 * Each EventLiveData counts its setValue calls and wraps every observer so that it fires only when
 * the count is above the one seen at subscription.
 */
package com.platform.usercenter.liveeventbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.platform.usercenter.liveeventbus.core.LiveEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The typed event bus: one LiveData per event class, shared by whoever posts and observes that
 * class (the keyed bus is com.platform.usercenter.bus.LiveEventBus). An observer gets only the
 * events posted after it began observing, not the last one before it.
 */
public final class LiveEventBus {
    private static final Map<Class<?>, MutableLiveData<?>> BUS = new ConcurrentHashMap<>();

    private LiveEventBus() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends LiveEvent> MutableLiveData<T> get(Class<T> type) {
        // computeIfAbsent on a ConcurrentHashMap creates at most one channel per class even under
        // concurrent calls; the cast holds because only this line inserts, keyed by the value's
        // class.
        return (MutableLiveData<T>) BUS.computeIfAbsent(type, k -> new EventLiveData<T>());
    }

    private static final class EventLiveData<T> extends MutableLiveData<T> {
        private int mVersion;
        private final Map<Observer<? super T>, Observer<T>> mWrappers = new ConcurrentHashMap<>();

        @Override
        public void setValue(T value) {
            // Raised before delivery, so wrappers compare against the new count.
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            int start = mVersion;
            Observer<T> wrapper = new Observer<T>() {
                private int mSeen = start;

                @Override
                public void onChanged(T value) {
                    // Example: after three setValue calls mVersion is 3 and a new wrapper starts
                    // at 3. LiveData's replay of the current value fails 3 > 3 and is dropped,
                    // while a fourth setValue passes 4 > 3.
                    if (mVersion > mSeen) {
                        mSeen = mVersion;
                        observer.onChanged(value);
                    }
                }
            };
            mWrappers.put(observer, wrapper);
            super.observe(owner, wrapper);
        }

        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            Observer<T> wrapper = mWrappers.remove(observer);
            if (wrapper == null) {
                // Handles the case where the argument is a wrapper itself, as when LiveData
                // removes it because its owner was destroyed; this drops the wrapper's map entry.
                mWrappers.values().remove(observer);
            }
            super.removeObserver(wrapper != null ? wrapper : observer);
        }
    }
}
