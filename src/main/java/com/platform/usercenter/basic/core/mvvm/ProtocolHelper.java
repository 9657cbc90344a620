package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one request per key running: while a request under a key has not finished (it is loading), a
 * second one under the same key gets the first one's LiveData and does not start.
 */
public class ProtocolHelper {
    private final Map<String, LiveData<?>> mRunning = new HashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> LiveData<Resource<T>> runIfNotRunning(String key, LiveData<Resource<T>> request) {
        LiveData<Resource<T>> running = (LiveData<Resource<T>>) mRunning.get(key);
        if (running != null) {
            return running;
        }
        MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();
        result.addSource(request, resource -> {
            if (resource != null && !Resource.isLoading(resource.status)) {
                synchronized (this) {
                    mRunning.remove(key);
                }
            }
            result.setValue(resource);
        });
        mRunning.put(key, result);
        return result;
    }
}
