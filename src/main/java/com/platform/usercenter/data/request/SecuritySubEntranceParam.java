package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The security center's entrances of the account of the secondary token. */
@Keep
public class SecuritySubEntranceParam extends BaseRequestBean<SecuritySubEntranceParam> {
    public final String userToken;

    public SecuritySubEntranceParam(String userToken) {
        this.userToken = userToken;
        sign(this);
    }
}
