package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Checks whether the mobile of a third-party login is registered (captchaCode: a passed captcha; oneKeyProcessToken: the one-key login's process). */
@Keep
public class CheckRegisterParam extends BaseRequestBean<CheckRegisterParam> {
    public final String processToken;
    public final String mobile;
    public final String phoneCountryCode;
    public final String captchaCode;
    public final String oneKeyProcessToken;

    public CheckRegisterParam(String processToken, String mobile, String phoneCountryCode, String captchaCode, String oneKeyProcessToken) {
        this.processToken = processToken;
        this.mobile = mobile;
        this.phoneCountryCode = phoneCountryCode;
        this.captchaCode = captchaCode;
        this.oneKeyProcessToken = oneKeyProcessToken;
        sign(this);
    }
}
