package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Checks the register code of a register process; the process may then register its account. */
@Keep
public class VerifyRegisterVerifyCodeBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String validateCode;

        public Request(String processToken, String validateCode) {
            this.processToken = processToken;
            this.validateCode = validateCode;
            sign(this);
        }
    }

    @Keep
    public static class VerifyRegisterVerifyCodeResult {
    }
}
