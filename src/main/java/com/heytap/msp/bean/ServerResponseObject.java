/*
 * Carries a server reply whose payload is a single object of type T, next to the code and message
 * handled by ServerResponse. The reply counts as successful only when that payload is present.
 */
package com.heytap.msp.bean;

public class ServerResponseObject<T> extends ServerResponse {

    public T data;

    public ServerResponseObject() {
    }

    public ServerResponseObject(int code, String message) {
        super(code, message);
    }

    public ServerResponseObject(int code, String message, T data) {
        super(code, message);
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * A reply that passes the parent check but has a null data field still returns false. Callers
     * that get true can therefore call getData without a null check.
     */
    @Override
    public boolean isSuccess() {
        return super.isSuccess() && data != null;
    }

    @Override
    public String toString() {
        return "ServerResponseObject{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
