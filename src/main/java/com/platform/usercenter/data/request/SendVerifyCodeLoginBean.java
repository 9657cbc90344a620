package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.FreezeErrorData;

/** Sends the login verify code of a login process (captchaType: how it is sent, e.g. SMS). */
@Keep
public class SendVerifyCodeLoginBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String captchaType;

        public Request(String processToken, String captchaType) {
            this.processToken = processToken;
            this.captchaType = captchaType;
            sign(this);
        }
    }

    /** Where the code went (masked) and how many digits it has; a frozen account's details. */
    @Keep
    public static class SendVerifyCodeLoginResult {
        public String maskedMobile;
        public int codeLength;
        public transient FreezeErrorData errorData;
    }
}
