package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The account's service (security and login) list. */
public class ServiceList {

    /** The list of the account of the secondary token. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;

        public Request(String userToken) {
            this.userToken = userToken;
            sign(this);
        }
    }
}
