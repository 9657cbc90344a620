package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The profile (UserProfileInfo) of the account of the secondary token. */
@Keep
public class UserGuideInfoParam extends BaseRequestBean<UserGuideInfoParam> {
    public final String userToken;

    public UserGuideInfoParam(String userToken) {
        this.userToken = userToken;
        sign(this);
    }
}
