package com.platform.usercenter.basic.core.mvvm;

import java.io.IOException;

import retrofit2.Response;

/** What the LiveData call adapter hands on for one call: the HTTP code and the body, or the failure. */
public class ApiResponse<T> {
    /** The code of a call that reached no server. */
    public static final int CODE_NETWORK_FAILED = -1;

    public final int code;
    public final T body;
    public final String errorMessage;

    public ApiResponse(Throwable error) {
        code = CODE_NETWORK_FAILED;
        body = null;
        errorMessage = error.getMessage();
    }

    /** A call that failed (as a Retrofit callback's onFailure gives it). */
    public ApiResponse(retrofit2.Call<?> call, Throwable error) {
        this(error);
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                }
            }
            body = null;
            errorMessage = message == null || message.trim().isEmpty() ? response.message() : message;
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
