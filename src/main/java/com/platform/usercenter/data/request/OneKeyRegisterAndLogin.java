/*
 * Holds the seven values of a carrier-based register-and-login call in a signed request; unlike
 * the normal birthday form it carries thirdToken where that form has the newRegistered flag.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Registers by a one-key (carrier) login with a birthday and logs in (thirdToken: the carrier's token; pd: the password). */
@Keep
public class OneKeyRegisterAndLogin {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String clientType;
        public final String screenType;
        public final String country;
        public final String processToken;
        public final String thirdToken;
        public final String pd;
        public final String birthday;

        public Request(String clientType, String screenType, String country, String processToken, String thirdToken, String pd, String birthday) {
            this.clientType = clientType;
            this.screenType = screenType;
            this.country = country;
            this.processToken = processToken;
            this.thirdToken = thirdToken;
            this.pd = pd;
            this.birthday = birthday;
            // Signing is the last step, after every final field is assigned, so it sees the
            // completed request.
            sign(this);
        }
    }
}
