package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The verification systems' configuration (no token). */
@Keep
public class AuthenticationConfigListRequest extends BaseRequestBean<AuthenticationConfigListRequest> {

    public AuthenticationConfigListRequest() {
        sign(this);
    }
}
