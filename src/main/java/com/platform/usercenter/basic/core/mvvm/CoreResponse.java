package com.platform.usercenter.basic.core.mvvm;

/**
 * The account server's reply envelope: {"success", "code", "message", "data", "error": {"code",
 * "message"}}. A failed reply carries its code in error (and may carry it at the top level).
 */
public class CoreResponse<T> {
    private boolean success;
    private int code;
    private String message;
    private T data;
    private ErrorResp error;

    public static <T> CoreResponse<T> success(T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.success = true;
        response.data = data;
        return response;
    }

    /** A failed reply with the server's code and message, and the data the failure carried. */
    public static <T> CoreResponse<T> error(int code, String message, T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.code = code;
        response.message = message;
        response.data = data;
        response.error = new ErrorResp();
        response.error.code = code;
        response.error.message = message;
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public ErrorResp getError() {
        return error;
    }

    public static class ErrorResp {
        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
