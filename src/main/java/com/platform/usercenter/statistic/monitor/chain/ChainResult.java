/*
 * Read-only pair returned by the handlers: whether the handler took the body, and the HTTP
 * response, which can be null even when handle is true.
 */
package com.platform.usercenter.statistic.monitor.chain;

import com.platform.usercenter.basic.annotation.Keep;

import okhttp3.Response;

@Keep
public class ChainResult {
    private boolean handle;
    private Response response;

    public ChainResult(boolean handle, Response response) {
        this.handle = handle;
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public boolean isHandle() {
        return handle;
    }
}
