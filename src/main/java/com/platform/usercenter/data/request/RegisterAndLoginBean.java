package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Registers the account of a checked register process with its password, country and birthday, and logs it in. */
@Keep
public class RegisterAndLoginBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String password;
        public final String country;
        public final String birthday;
        public final String processToken;

        public Request(String password, String country, String birthday, String processToken) {
            this.password = password;
            this.country = country;
            this.birthday = birthday;
            this.processToken = processToken;
            sign(this);
        }
    }

    /** The payload of a refused register. */
    @Keep
    public static class ErrorData {
    }
}
