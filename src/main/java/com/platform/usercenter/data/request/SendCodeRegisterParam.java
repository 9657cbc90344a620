package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/**
 * Sends the register code of a third-party register process (captchaType: how it is sent).
 * Its callers build it with a diamond (new SendCodeRegisterParam<>(...)); the type parameter carries nothing.
 */
@Keep
public class SendCodeRegisterParam<T> extends BaseRequestBean<SendCodeRegisterParam<T>> {
    public final String captchaType;
    public final String processToken;

    public SendCodeRegisterParam(String captchaType, String processToken) {
        this.captchaType = captchaType;
        this.processToken = processToken;
        sign(this);
    }
}
