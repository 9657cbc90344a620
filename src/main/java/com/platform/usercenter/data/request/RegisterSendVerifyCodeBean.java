package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The result of sending the register code of an SMS-up register process (the request is RegisterSendValidateCodeBean's). */
@Keep
public class RegisterSendVerifyCodeBean {

    @Keep
    public static class RegisterSendVerifyCodeResult {
    }
}
