package com.platform.usercenter.third.bean.response;

import androidx.annotation.Keep;

import com.platform.usercenter.data.LoginResult;

/** The answer to setting a password and logging in; code 1112005 carries the login in its error payload. */
@Keep
public class SetPwdAndLoginResponse {

    @Keep
    public static class ResponseData {
        public LoginResult responseData;
    }
}
