package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/**
 * A request with the secondary token over a local copy: the local value is read first, fetched when
 * shouldFetch says so, the reply (RequestType) stored, and the caller gets the local value (ResultType)
 * read again.
 */
public abstract class BaseProtocolTokenHandleBound<ResultType, RequestType> {

    public abstract LiveData<String> getSecondaryToken();

    @NonNull
    public abstract LiveData<CoreResponse<RequestType>> createCall(String secondaryToken);

    @NonNull
    public abstract LiveData<ResultType> loadFromDb();

    public boolean shouldFetch(@Nullable ResultType local) {
        return true;
    }

    /** Runs on the disk executor. */
    public void saveCallResult(@NonNull RequestType item) {
    }
}
