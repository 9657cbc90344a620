package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * As {@link BaseApiResponse}, for calls whose failures carry typed error data: the subclass maps
 * the envelope with its error data into a {@link CoreResponse}.
 */
public abstract class BaseApiResponseAndErrorData<T, E> {

    protected abstract LiveData<ApiResponse<CoreResponseAndError<T, E>>> createCall();

    protected abstract CoreResponse<T> parseCoreResponse(CoreResponseAndError<T, E> response);

    public LiveData<CoreResponse<T>> asLiveData() {
        return Transformations.map(createCall(), response -> {
            if (!response.isSuccessful()) {
                return CoreResponse.<T>error(response.code, response.errorMessage, null);
            }
            CoreResponse<T> parsed = parseCoreResponse(response.body);
            return parsed != null ? parsed : CoreResponse.<T>error(-1, "empty response", null);
        });
    }
}
