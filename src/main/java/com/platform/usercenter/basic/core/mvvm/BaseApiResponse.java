package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * Turns one Retrofit call into the server's envelope: a failed HTTP call becomes an error envelope
 * with the HTTP code and message.
 */
public abstract class BaseApiResponse<T> {

    protected abstract LiveData<ApiResponse<CoreResponse<T>>> createCall();

    public LiveData<CoreResponse<T>> asLiveData() {
        return Transformations.map(createCall(), response -> response.isSuccessful()
                ? response.body : CoreResponse.<T>error(response.code, response.errorMessage, null));
    }
}
