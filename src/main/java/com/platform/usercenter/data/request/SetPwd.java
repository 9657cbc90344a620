package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sets the login password of the account of the secondary token (after a register without one). */
@Keep
public class SetPwd extends BaseRequestBean<SetPwd> {
    public final String userToken;
    public final String password;

    public SetPwd(String userToken, String password) {
        this.userToken = userToken;
        this.password = password;
        sign(this);
    }
}
