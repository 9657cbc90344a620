package com.platform.usercenter.basic.core.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;

/**
 * Runs a request and reports it as a {@link Resource}: loading first, then success with the
 * envelope's data, or error with the server's code, message and data.
 */
public class BaseNetworkBound<T> {
    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();

    public BaseNetworkBound(BaseProtocolNoTokenHandle<T> handle) {
        result.setValue(Resource.loading(null));
        LiveData<CoreResponse<T>> call = handle.createCall();
        result.addSource(call, response -> {
            result.removeSource(call);
            if (response == null) {
                result.setValue(Resource.error(-1, "no response", null));
            } else if (response.isSuccess()) {
                result.setValue(new Resource<>(Status.SUCCESS, response.getData(), response.getCode(), response.getMessage()));
            } else {
                CoreResponse.ErrorResp error = response.getError();
                int code = error != null ? error.getCode() : response.getCode();
                String message = error != null ? error.getMessage() : response.getMessage();
                result.setValue(Resource.error(code, message, response.getData()));
            }
        });
    }

    public LiveData<Resource<T>> asLiveData() {
        return result;
    }
}
