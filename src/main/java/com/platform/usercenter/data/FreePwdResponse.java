package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The answer to a register with a birthday and no password step: the login of the new account. */
@Keep
public class FreePwdResponse {
    public UserInfo loginResp;
}
