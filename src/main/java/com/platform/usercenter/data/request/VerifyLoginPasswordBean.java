/*
 * Wraps the signed body of a password login inside a login process, which is identified by its
 * process token.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Password login in a login process (after checkRegisterStatus). */
@Keep
public class VerifyLoginPasswordBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String password;
        public final String ticketNo;
        /**
         * Kept as the string the caller passed; this class neither parses nor checks it.
         */
        public final String validateSystemEnable;

        public Request(String processToken, String password, String ticketNo, String validateSystemEnable) {
            this.processToken = processToken;
            this.password = password;
            this.ticketNo = ticketNo;
            this.validateSystemEnable = validateSystemEnable;
            // Last step, after all four fields are assigned.
            sign(this);
        }
    }
}
