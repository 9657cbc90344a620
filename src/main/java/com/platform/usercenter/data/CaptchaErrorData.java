package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The error payload of a check that asks for a captcha first: the captcha page. */
@Keep
public class CaptchaErrorData {
    private String captchaHTML;

    public String getCaptchaHTML() {
        return captchaHTML;
    }
}
