package com.platform.usercenter.basic.core.mvvm;

/**
 * The account server's reply envelope: {"success", "code", "message", "data", "error": {"code",
 * "message"}}. A failed reply carries its code in error (and may carry it at the top level).
 */
public class CoreResponse<T> {
    public boolean success;
    public int code;
    public String message;
    public T data;
    public ErrorResp error;

    public static <T> CoreResponse<T> success(T data) {
        CoreResponse<T> response = new CoreResponse<>();
        response.success = true;
        response.data = data;
        return response;
    }

    public static <T> CoreResponse<T> error(int code, String message) {
        return error(code, message, null);
    }

    /** A failed reply that still hands the caller a result (error details the caller reads from it). */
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

    /** The code of a failed reply: the error's, else the top level's. */
    public int errorCode() {
        return error != null ? error.code : code;
    }

    /** The message of a failed reply: the error's, else the top level's. */
    public String errorMessage() {
        return error != null && error.message != null ? error.message : message;
    }

    public static class ErrorResp {
        public int code;
        public String message;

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
