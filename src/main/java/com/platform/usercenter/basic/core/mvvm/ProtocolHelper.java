package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one request per key running: while a request under a key is observed and has not finished
 * (it is loading), a second one under the same key gets the first one's LiveData and does not start.
 */
public class ProtocolHelper {
    private final Map<String, LiveData<?>> mRunning = new HashMap<>();

    /** The request under key: the given one, or the one still loading from before. */
    @SuppressWarnings("unchecked")
    public synchronized <R extends LiveData<?>> R runIfNotRunning(String key, LiveData<?> request) {
        LiveData<?> running = mRunning.get(key);
        if (running != null && running.hasObservers()) {
            return (R) running;
        }
        MediatorLiveData<Object> result = new MediatorLiveData<>();
        result.addSource((LiveData<Object>) request, value -> {
            if (!(value instanceof Resource) || !Resource.isLoading(((Resource<?>) value).status)) {
                synchronized (this) {
                    mRunning.remove(key);
                }
            }
            result.setValue(value);
        });
        mRunning.put(key, result);
        return (R) result;
    }
}
