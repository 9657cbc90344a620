package com.platform.usercenter.data;

import androidx.annotation.Keep;

/** The answer to whether a third-party login's mobile is registered. */
@Keep
public class CheckRegisterResponse {

    /** The check's answer; the caller's mobile and country code are set on it, and a captcha request's payload. */
    @Keep
    public static class Data {
        public String mobile;
        public String phoneCountryCode;
        public String onekeyProcessToken;
        public transient ErrorData errorData;
    }

    /** A refused check that asks for a captcha first. */
    @Keep
    public static class ErrorData {
        public String captchaHTML;
    }
}
