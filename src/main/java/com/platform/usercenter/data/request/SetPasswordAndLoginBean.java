package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sets the password of a new account in a login process, then logs in. */
@Keep
public class SetPasswordAndLoginBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String password;

        public Request(String processToken, String password) {
            this.processToken = processToken;
            this.password = password;
            sign(this);
        }
    }
}
