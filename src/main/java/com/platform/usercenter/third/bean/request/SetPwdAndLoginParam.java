package com.platform.usercenter.third.bean.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** Sets the password of the account of a third-party login process and logs it in. */
@Keep
public class SetPwdAndLoginParam extends BaseRequestBean<SetPwdAndLoginParam> {
    public final String processToken;
    public final String password;

    public SetPwdAndLoginParam(String processToken, String password) {
        this.processToken = processToken;
        this.password = password;
        sign(this);
    }
}
