package com.platform.usercenter.basic.core.mvvm;

/**
 * The account server's envelope when a failure carries typed data: {"success", "data",
 * "error": {"code", "message", "errorData"}}.
 */
public class CoreResponseAndError<T, E> {
    private boolean success;
    private T data;
    private ErrorResp<E> error;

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
        private int code;
        private String message;
        private E errorData;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public E getErrorData() {
            return errorData;
        }
    }
}
