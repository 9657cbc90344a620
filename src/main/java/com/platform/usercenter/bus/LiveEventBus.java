package com.platform.usercenter.bus;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The usercenter's event bus: one LiveData per event key, shared by whoever posts and observes
 * that key.
 */
public final class LiveEventBus {
    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, MutableLiveData<Object>> mBus = new ConcurrentHashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public MutableLiveData<Object> with(String key) {
        return mBus.computeIfAbsent(key, k -> new MutableLiveData<>());
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }

    /** Drops the key's LiveData, and returns it (null when there was none). */
    public MutableLiveData<Object> remove(String key) {
        return mBus.remove(key);
    }
}
