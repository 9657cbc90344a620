package com.heytap.msp.bean;

import com.heytap.msp.result.ErrorCodeBase;

/**
 * Base of the server answers: a code and its message. ServerResponseObject and ServerResponseList
 * add the payload and tighten isSuccess.
 */
public class ServerResponse {

    public int code;

    public String message;

    public ServerResponse() {
    }

    public ServerResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Success is the SDK's success code, the same 0 that a BizResponse carries.
     */
    public boolean isSuccess() {
        return code == ErrorCodeBase.SUCCESS;
    }
}
