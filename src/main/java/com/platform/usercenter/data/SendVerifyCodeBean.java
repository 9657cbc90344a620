/*
 * Pairs a signed request to send a verify code within a refresh-login process with its response,
 * which holds the code's length and the process token that the next request uses.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** Sends a verify code in a refresh-login process. */
@Keep
public class SendVerifyCodeBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String accountType;

        public Request(String processToken, String accountType) {
            this.processToken = processToken;
            this.accountType = accountType;
            sign(this);
        }
    }

    @Keep
    public static class Response {
        /**
         * Length of the code that was sent.
         */
        public int codeLength;
        public String nextProcessToken;
    }
}
