package com.platform.usercenter.basic.core.mvvm;

/** The account server's envelope where a failed reply also carries a typed error payload: error.errorData. */
public class CoreResponseAndError<T, E> {
    public boolean success;
    public int code;
    public String message;
    public T data;
    public ErrorResp<E> error;

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public ErrorResp<E> getError() {
        return error;
    }

    public static class ErrorResp<E> {
        public int code;
        public String message;
        public E errorData;
    }
}
