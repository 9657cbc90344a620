package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The page of a business for the account whose secondary token this is. */
@Keep
public class GetUrlParam extends BaseRequestBean<GetUrlParam> {
    public final String userToken;
    public final String businessCode;

    public GetUrlParam(String userToken, String businessCode) {
        this.userToken = userToken;
        this.businessCode = businessCode;
        sign(this);
    }
}
