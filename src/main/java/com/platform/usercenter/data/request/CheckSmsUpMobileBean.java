package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Whether the SMS that a new user sent up has reached the server. */
@Keep
public class CheckSmsUpMobileBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String businessType;

        public Request(String processToken, String businessType) {
            this.processToken = processToken;
            this.businessType = businessType;
            sign(this);
        }
    }

    @Keep
    public static class CheckSmsUpMobileResult {
        public String nextStep;
        public String processToken;
    }
}
