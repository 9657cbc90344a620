package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sends the register code of a register process (captchaType: how it is sent, e.g. SMS). */
@Keep
public class SendRegisterVerifyCodeBean {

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

    @Keep
    public static class SendRegisterVerifyCodeResult {
    }
}
