/*
 * Builds the signed request of a password re-login within a refresh-login process.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** Logs in again with the password in a refresh-login process. */
@Keep
public class ValidateLoginPasswordBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String password;
        public final String accountType;
        public final String captchaCode;
        public final String ticketNo;

        public Request(String processToken, String password, String accountType, String captchaCode, String ticketNo) {
            this.processToken = processToken;
            this.password = password;
            this.accountType = accountType;
            this.captchaCode = captchaCode;
            this.ticketNo = ticketNo;
            // The password is hashed into the sign along with the other fields. Gson's default
            // output drops any field left null, so a null field takes no part in the sign.
            sign(this);
        }
    }
}
