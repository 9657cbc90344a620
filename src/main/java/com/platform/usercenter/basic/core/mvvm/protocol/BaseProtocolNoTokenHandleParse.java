package com.platform.usercenter.basic.core.mvvm.protocol;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.CoreResponse;

/**
 * A request without a token whose reply (RequestType) reaches the caller; parseCoreResponse picks out of it
 * the part (ResultType) that saveCallResult stores.
 */
public abstract class BaseProtocolNoTokenHandleParse<RequestType, ResultType> {

    @NonNull
    public abstract LiveData<CoreResponse<RequestType>> createCall();

    public abstract ResultType parseCoreResponse(RequestType responseData);

    public boolean shouldSaveResult() {
        return false;
    }

    /** Runs on the disk executor when shouldSaveResult() is true. */
    public void saveCallResult(@NonNull ResultType data) {
    }
}
