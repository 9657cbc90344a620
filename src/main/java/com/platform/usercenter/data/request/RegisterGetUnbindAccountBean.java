package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Asks for the account that a register process's mobile may be unbound from. */
@Keep
public class RegisterGetUnbindAccountBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;

        public Request(String processToken) {
            this.processToken = processToken;
            sign(this);
        }
    }

    @Keep
    public static class RegisterGetUnbindAccountResult {
    }
}
