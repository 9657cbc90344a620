package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.UserInfo;

/** Registers and logs in a new user whose SMS went up (the ticket of that SMS). */
@Keep
public class LoginSmsUpBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String ticketNo;

        public Request(String processToken, String ticketNo) {
            this.processToken = processToken;
            this.ticketNo = ticketNo;
            sign(this);
        }
    }

    /** nextStep REGISTER: registration goes on; else the login's UserInfo. */
    @Keep
    public static class Result {
        private String nextStep;
        private UserInfo loginSuccessResp;
        private transient SecondRedirectUrlErrorData errorData;

        public String getNextStep() {
            return nextStep;
        }

        public UserInfo getLoginSuccessResp() {
            return loginSuccessResp;
        }

        public SecondRedirectUrlErrorData getErrorData() {
            return errorData;
        }

        public void setErrorData(SecondRedirectUrlErrorData errorData) {
            this.errorData = errorData;
        }
    }
}
