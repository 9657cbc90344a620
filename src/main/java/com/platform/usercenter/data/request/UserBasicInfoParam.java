package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The basic info (ssoid, account name, country) of the account of the secondary token. */
@Keep
public class UserBasicInfoParam extends BaseRequestBean<UserBasicInfoParam> {
    public final String userToken;

    public UserBasicInfoParam(String userToken) {
        this.userToken = userToken;
        sign(this);
    }
}
