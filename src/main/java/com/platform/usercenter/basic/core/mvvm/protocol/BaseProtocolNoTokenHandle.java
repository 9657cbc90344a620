package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/** A request that needs no token: the call, and whether and how its result is stored. */
public abstract class BaseProtocolNoTokenHandle<T> {

    @NonNull
    public abstract LiveData<CoreResponse<T>> createCall();

    /** Looks at the reply before it is judged (e.g. stamps a request value on its data). */
    public CoreResponse<T> parseResponse(CoreResponse<T> response) {
        return response;
    }

    public boolean shouldSaveResult() {
        return false;
    }

    /** Runs on the disk executor when shouldSaveResult() is true. */
    public void saveCallResult(@NonNull T item) {
    }
}
