package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The real-name verification status of the account. */
public class SettingCheckUserVerifyStatusBean {

    /** The account of the secondary token. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;

        public Request(String userToken) {
            this.userToken = userToken;
            sign(this);
        }
    }

    /** The verification status: whether the account's real name is verified. */
    @Keep
    public static class UserVerifyStatusResponse {
        public boolean verified;
        public String realName;
    }
}
