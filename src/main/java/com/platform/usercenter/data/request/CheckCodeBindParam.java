package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/**
 * Checks the code sent in a third-party register process.
 * Its callers build it with a diamond (new CheckCodeBindParam<>(...)); the type parameter carries nothing.
 */
@Keep
public class CheckCodeBindParam<T> extends BaseRequestBean<CheckCodeBindParam<T>> {
    public final String processToken;
    public final String validateCode;

    public CheckCodeBindParam(String processToken, String validateCode) {
        this.processToken = processToken;
        this.validateCode = validateCode;
        sign(this);
    }
}
