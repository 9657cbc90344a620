package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sends the register code of an SMS-up register process (captchaType: how it is sent). */
@Keep
public class RegisterSendValidateCodeBean {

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
}
