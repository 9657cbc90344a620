package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** Checks the password of an account being upgraded, in its upgrade process. */
@Keep
public class VerifyUpgradePasswordBean {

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

    /** The upgrade's next step and the ticket that upgradeLogin takes. */
    @Keep
    public static class Response {
        public String nextStep;
        public String ticketNo;
    }
}
