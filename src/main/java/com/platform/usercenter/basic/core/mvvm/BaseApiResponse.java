package com.platform.usercenter.basic.core.mvvm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * One call to the account server as LiveData of its envelope. A reply that is no envelope (HTTP error, no
 * network) becomes a failed envelope with the HTTP code and message.
 */
public abstract class BaseApiResponse<T> {

    @NonNull
    public abstract LiveData<ApiResponse<CoreResponse<T>>> createCall();

    public LiveData<CoreResponse<T>> asLiveData() {
        MediatorLiveData<CoreResponse<T>> result = new MediatorLiveData<>();
        LiveData<ApiResponse<CoreResponse<T>>> source = createCall();
        result.addSource(source, response -> {
            result.removeSource(source);
            if (response.isSuccessful() && response.body != null) {
                result.setValue(response.body);
            } else {
                result.setValue(CoreResponse.error(response.code, response.errorMessage));
            }
        });
        return result;
    }
}
