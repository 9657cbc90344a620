package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The check of the mobile of a one-key code (its result is handed on as it is). */
@Keep
public class OneKeyCheckMobileBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String clientType;
        public final String code;

        public Request(String clientType, String code) {
            this.clientType = clientType;
            this.code = code;
            sign(this);
        }
    }

    @Keep
    public static class Result {
    }
}
