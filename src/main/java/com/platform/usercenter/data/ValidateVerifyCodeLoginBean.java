/*
 * Builds the signed request of a verify-code re-login, using the process token of the
 * refresh-login process that sent the code.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** Logs in again with the verify code sent in a refresh-login process. */
@Keep
public class ValidateVerifyCodeLoginBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String verifyCode;
        public final String captchaCode;
        public final String ticketNo;

        public Request(String processToken, String verifyCode, String captchaCode, String ticketNo) {
            this.processToken = processToken;
            this.verifyCode = verifyCode;
            this.captchaCode = captchaCode;
            this.ticketNo = ticketNo;
            // Runs after every field is set, because the hash is computed once here over the JSON
            // of the whole request.
            sign(this);
        }
    }
}
