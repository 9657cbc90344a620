/*
 * Carries a server reply whose payload is a list, adding that list to the code and message set
 * through the ServerResponse constructor. The success test is tightened so that a reply with no
 * items counts as a failure.
 */
package com.heytap.msp.bean;

import java.util.List;

public class ServerResponseList<T> extends ServerResponse {
    public List<T> data;

    public ServerResponseList() {
    }

    public ServerResponseList(int code, String message) {
        super(code, message);
    }

    public ServerResponseList(int code, String message, List<T> data) {
        super(code, message);
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    /**
     * The reply succeeds only if the parent check passes and the list holds at least one element.
     * A null list or an empty list returns false even when the parent check passes.
     */
    @Override
    public boolean isSuccess() {
        if (super.isSuccess() && data != null && data.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ServerResponseList{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
