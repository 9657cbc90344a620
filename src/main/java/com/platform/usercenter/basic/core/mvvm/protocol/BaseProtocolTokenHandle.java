package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/** A request that carries the secondary token: where the token comes from, the call made with it, its storing. */
public abstract class BaseProtocolTokenHandle<T> {

    public abstract LiveData<String> getSecondaryToken();

    @NonNull
    public abstract LiveData<CoreResponse<T>> createCall(String secondaryToken);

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
