package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Whether the business needs the screen pass of the account of the secondary token. */
@Keep
public class CheckBindScreenPassParam extends BaseRequestBean<CheckBindScreenPassParam> {
    public final String userToken;
    public final String businessCode;

    public CheckBindScreenPassParam(String userToken, String businessCode) {
        this.userToken = userToken;
        this.businessCode = businessCode;
        sign(this);
    }
}
