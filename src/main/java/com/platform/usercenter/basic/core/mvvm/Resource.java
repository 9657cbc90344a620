/*
 * Immutable value that a request's LiveData emits. The factory methods fix the Status, and only
 * error fills code and message (0 and null otherwise). The static predicates let callers test
 * r.status without a switch.
 */
package com.platform.usercenter.basic.core.mvvm;

import androidx.annotation.Nullable;

/** A value on its way from a source: its status, its data and, on an error, the code and message. */
public class Resource<T> {
    public final Status status;
    @Nullable
    public final T data;
    public final int code;
    @Nullable
    public final String message;

    /**
     * status is not checked; a null status makes every predicate below false.
     */
    public Resource(Status status, @Nullable T data, int code, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, 0, null);
    }

    /**
     * data may carry a payload alongside the error, for callers that read details from it.
     */
    public static <T> Resource<T> error(int code, @Nullable String message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, code, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, 0, null);
    }

    public static <T> Resource<T> cancel(@Nullable T data) {
        return new Resource<>(Status.CANCEL, data, 0, null);
    }

    public static <T> Resource<T> start(@Nullable T data) {
        return new Resource<>(Status.START, data, 0, null);
    }

    public static boolean isSuccessed(Status status) {
        return status == Status.SUCCESS;
    }

    public static boolean isError(Status status) {
        return status == Status.ERROR;
    }

    /**
     * ProtocolHelper keeps a key registered only while this is true, so START and CANCEL release
     * the key just as SUCCESS and ERROR do.
     */
    public static boolean isLoading(Status status) {
        return status == Status.LOADING;
    }

    public static boolean isCanceled(Status status) {
        return status == Status.CANCEL;
    }
}
