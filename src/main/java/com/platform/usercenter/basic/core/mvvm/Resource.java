package com.platform.usercenter.basic.core.mvvm;

/**
 * A value on its way from the network: loading, done with its data, or failed with the server's
 * code and message (and whatever data the failure carried).
 */
public class Resource<T> {
    public final Status status;
    public final T data;
    public final int code;
    public final String message;

    public Resource(Status status, T data, int code, String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    public static <T> Resource<T> error(int code, String message, T data) {
        return new Resource<>(Status.ERROR, data, code, message);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public static boolean isSuccessed(Status status) {
        return status == Status.SUCCESS;
    }

    public static boolean isError(Status status) {
        return status == Status.ERROR;
    }

    /** A request the user cancelled. */
    public static boolean isCanceled(Status status) {
        return status == Status.CANCELED;
    }

    public static boolean isLoading(Status status) {
        return status == Status.LOADING;
    }
}
