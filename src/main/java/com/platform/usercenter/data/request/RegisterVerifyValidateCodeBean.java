package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.UserInfo;

/** Checks the register code of an SMS-up register process; an account registered by it comes logged in. */
@Keep
public class RegisterVerifyValidateCodeBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String smsCode;
        public final String ticketNo;

        public Request(String processToken, String smsCode, String ticketNo) {
            this.processToken = processToken;
            this.smsCode = smsCode;
            this.ticketNo = ticketNo;
            sign(this);
        }
    }

    /** The login of the account the check registered, if it registered one; a refused check's next step. */
    @Keep
    public static class Result {
        public UserInfo loginSuccessResp;
        public transient SecondRedirectUrlErrorData mSecondRedirectUrlErrorData;

        public UserInfo getLoginSuccessResp() {
            return loginSuccessResp;
        }
    }
}
