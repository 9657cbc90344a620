package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Registers the account of a checked register process with a password (the older form), and logs it in. */
@Keep
public class RegisterSetPasswordAndLoginOldBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String password;
        public final String country;
        public final String birthday;

        public Request(String processToken, String password, String country, String birthday) {
            this.processToken = processToken;
            this.password = password;
            this.country = country;
            this.birthday = birthday;
            sign(this);
        }
    }

    /** The payload of a refused register. */
    @Keep
    public static class RegisterErrorData {
    }
}
