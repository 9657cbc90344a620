package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.CaptchaErrorData;

/** Whether an account is registered: starts a login process (its process token) or a registration. */
@Keep
public class CheckRegisterBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String account;
        public final String countryCallingCode;
        public final String captchaCode;
        public final String businessType;

        public Request(String account, String countryCallingCode, String captchaCode, String businessType) {
            this.account = account;
            this.countryCallingCode = countryCallingCode;
            this.captchaCode = captchaCode;
            this.businessType = businessType;
            sign(this);
        }
    }

    /** nextStep LOGIN (registered) or REGISTER; a captcha the caller must pass first. */
    @Keep
    public static class RegisterStatus {
        public String processToken;
        public String nextStep;
        private transient CaptchaErrorData captcha;

        public CaptchaErrorData getCaptcha() {
            return captcha;
        }

        public void setCaptcha(CaptchaErrorData captcha) {
            this.captcha = captcha;
        }
    }
}
