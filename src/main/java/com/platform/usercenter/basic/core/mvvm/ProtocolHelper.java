package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one request per key running: while the request last started under a key is still loading,
 * asking again under that key returns it instead of the new one.
 */
public class ProtocolHelper {
    private final Map<String, LiveData<?>> mRunning = new HashMap<>();

    /** The request under key: the given one, or the one still loading from before. */
    @SuppressWarnings("unchecked")
    public synchronized <R extends LiveData<?>> R runIfNotRunning(String key, LiveData<?> request) {
        LiveData<?> running = mRunning.get(key);
        if (running != null && running.hasObservers() && running.getValue() instanceof Resource
                && Resource.isLoading(((Resource<?>) running.getValue()).status)) {
            return (R) running;
        }
        mRunning.put(key, request);
        return (R) request;
    }
}
