package com.heytap.msp.bean;

import androidx.annotation.Keep;

/**
 * The answer an MSP SDK call hands to its callback: a code (0 on success, else one of the
 * ErrorCodeBase / AccountErrorCode codes), its message, and the response, set on success.
 */
@Keep
public class BizResponse<T> {

    private int code;

    private String message;

    private T response;

    public BizResponse() {
    }

    public BizResponse(int code, String message, T response) {
        this.code = code;
        this.message = message;
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "BizResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", response=" + response +
                '}';
    }
}
