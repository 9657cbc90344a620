package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The privacy authorization status of the account of the secondary token. */
@Keep
public class CloudParam extends BaseRequestBean<CloudParam> {
    public final String userToken;
    public final String status;

    public CloudParam(String userToken, String status) {
        this.userToken = userToken;
        this.status = status;
        sign(this);
    }
}
