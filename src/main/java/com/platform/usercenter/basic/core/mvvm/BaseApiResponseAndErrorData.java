package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * One call whose failed reply carries a typed payload: parseCoreResponse turns the reply into a plain
 * envelope. A reply that is no envelope becomes a failed envelope with the HTTP code and message.
 */
public abstract class BaseApiResponseAndErrorData<T, E> {

    public abstract LiveData<ApiResponse<CoreResponseAndError<T, E>>> createCall();

    public abstract CoreResponse<T> parseCoreResponse(CoreResponseAndError<T, E> response);

    public LiveData<CoreResponse<T>> asLiveData() {
        MediatorLiveData<CoreResponse<T>> result = new MediatorLiveData<>();
        LiveData<ApiResponse<CoreResponseAndError<T, E>>> source = createCall();
        result.addSource(source, response -> {
            result.removeSource(source);
            CoreResponse<T> parsed = response.isSuccessful() && response.body != null
                    ? parseCoreResponse(response.body) : null;
            if (parsed == null) {
                CoreResponseAndError<T, E> body = response.body;
                parsed = body != null
                        ? CoreResponse.error(body.error != null ? body.error.code : body.code,
                        body.error != null ? body.error.message : body.message)
                        : CoreResponse.error(response.code, response.errorMessage);
            }
            result.setValue(parsed);
        });
        return result;
    }
}
