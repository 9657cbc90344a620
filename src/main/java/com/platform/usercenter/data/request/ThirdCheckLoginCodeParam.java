package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Checks the login code sent in a third-party login process. */
@Keep
public class ThirdCheckLoginCodeParam extends BaseRequestBean<ThirdCheckLoginCodeParam> {
    public final String processToken;
    public final String validateCode;

    public ThirdCheckLoginCodeParam(String processToken, String validateCode) {
        this.processToken = processToken;
        this.validateCode = validateCode;
        sign(this);
    }
}
