package com.platform.usercenter.liveeventbus;

import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.liveeventbus.core.LiveEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The typed event bus: one LiveData per event class, shared by whoever posts and observes that
 * class (the keyed bus is com.platform.usercenter.bus.LiveEventBus).
 */
public final class LiveEventBus {
    private static final Map<Class<?>, MutableLiveData<?>> BUS = new ConcurrentHashMap<>();

    private LiveEventBus() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends LiveEvent> MutableLiveData<T> get(Class<T> type) {
        return (MutableLiveData<T>) BUS.computeIfAbsent(type, k -> new MutableLiveData<T>());
    }
}
