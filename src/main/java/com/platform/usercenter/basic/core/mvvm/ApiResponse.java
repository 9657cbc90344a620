package com.platform.usercenter.basic.core.mvvm;

import retrofit2.Response;

/**
 * What the LiveData call adapter emits for one call: the decoded body of a 2xx reply, or the HTTP
 * code and message of a failed one (code -1 when no reply came).
 */
public class ApiResponse<T> {
    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Response<T> response) {
        code = response.code();
        body = response.isSuccessful() ? response.body() : null;
        errorMessage = response.isSuccessful() ? null : response.message();
    }

    public ApiResponse(Throwable error) {
        code = -1;
        body = null;
        errorMessage = String.valueOf(error.getMessage());
    }

    public boolean isSuccessful() {
        return body != null;
    }
}
