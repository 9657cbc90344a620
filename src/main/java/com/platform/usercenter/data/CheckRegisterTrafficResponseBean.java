package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** Whether a carrier-identified account is registered; on a captcha answer, the account and the captcha. */
@Keep
public class CheckRegisterTrafficResponseBean {
    public String account;
    public String processToken;
    public String nextStep;
    private CaptchaErrorData errorData;

    public CaptchaErrorData getErrorData() {
        return errorData;
    }

    public void setErrorData(CaptchaErrorData errorData) {
        this.errorData = errorData;
    }
}
