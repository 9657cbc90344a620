package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Skips setting a password for the account of the secondary token. */
@Keep
public class SkipSetPwd extends BaseRequestBean<SkipSetPwd> {
    public final String userToken;

    public SkipSetPwd(String userToken) {
        this.userToken = userToken;
        sign(this);
    }
}
