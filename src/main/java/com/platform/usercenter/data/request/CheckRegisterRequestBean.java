/*
 * Pairs the signed check of whether an e-mail or mobile may register with its status. The status's
 * captcha is kept apart from the JSON and is filled in through its setter.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.CaptchaErrorData;

/** Whether an e-mail or mobile may register (with the birthday and country given). */
@Keep
public class CheckRegisterRequestBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String email;
        public final String mobile;
        public final String countryCallingCode;
        public final String captchaTicket;
        public final String birthday;
        public final String country;

        /**
         * Gson drops any argument left null from the JSON, so a null field is neither sent nor
         * hashed.
         */
        public Request(String email, String mobile, String countryCallingCode, String captchaTicket, String birthday, String country) {
            this.email = email;
            this.mobile = mobile;
            this.countryCallingCode = countryCallingCode;
            this.captchaTicket = captchaTicket;
            this.birthday = birthday;
            this.country = country;
            sign(this);
        }
    }

    /** nextStep LOGIN (registered) or REGISTER; a captcha the caller must pass first. */
    @Keep
    public static class RegisterStatus {
        public String processToken;
        public String nextStep;
        /**
         * Marked transient, so Gson neither reads it from the response nor writes it. Only
         * setCaptcha fills it.
         */
        private transient CaptchaErrorData captcha;

        public CaptchaErrorData getCaptcha() {
            return captcha;
        }

        public void setCaptcha(CaptchaErrorData captcha) {
            this.captcha = captcha;
        }
    }
}
