package com.platform.usercenter.uws.core;

/**
 * The answer of a usercenter web service: success with its data, or a failure with its message.
 */
public class UwsCommonResponse<T> {

    public final boolean success;
    public final T data;
    public final String message;

    private UwsCommonResponse(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> UwsCommonResponse<T> successCreate(T data) {
        return new UwsCommonResponse<>(true, data, null);
    }

    public static <T> UwsCommonResponse<T> fail(String message) {
        return new UwsCommonResponse<>(false, null, message);
    }
}
