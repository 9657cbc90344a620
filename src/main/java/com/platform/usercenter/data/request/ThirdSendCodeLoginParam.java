package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sends the login code of a third-party login process (captchaType: how it is sent, e.g. SMS). */
@Keep
public class ThirdSendCodeLoginParam extends BaseRequestBean<ThirdSendCodeLoginParam> {
    public final String captchaType;
    public final String processToken;

    public ThirdSendCodeLoginParam(String captchaType, String processToken) {
        this.captchaType = captchaType;
        this.processToken = processToken;
        sign(this);
    }
}
