/*
 * Wraps the signed body of a verify-code login: the process token, the code and a ticket number.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Verify-code login in a login process: the code that was sent. */
@Keep
public class VerifyLoginValidateCodeBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String validateCode;
        public final String ticketNo;

        public Request(String processToken, String validateCode, String ticketNo) {
            this.processToken = processToken;
            this.validateCode = validateCode;
            this.ticketNo = ticketNo;
            // Called only after all three fields hold their values.
            sign(this);
        }
    }
}
