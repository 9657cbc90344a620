package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Binds the screen pass to the account of the secondary token, in the given process. */
@Keep
public class BindScreenPassParam extends BaseRequestBean<BindScreenPassParam> {
    public final String userToken;
    public final String processToken;

    public BindScreenPassParam(String userToken, String processToken) {
        this.userToken = userToken;
        this.processToken = processToken;
        sign(this);
    }
}
