package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Logs in the account a third-party login is bound to (bindConfirm: the user confirmed the bind; validateCode: the checked code of the process). */
@Keep
public class ThirdAccountBindLoginParam extends BaseRequestBean<ThirdAccountBindLoginParam> {
    public final boolean bindConfirm;
    public final String validateCode;

    public ThirdAccountBindLoginParam(boolean bindConfirm, String validateCode) {
        this.bindConfirm = bindConfirm;
        this.validateCode = validateCode;
        sign(this);
    }
}
