package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import java.util.List;

/** The biometric bind status of several accounts (by ssoid), as the login's account list shows them. */
@Keep
public class BiometricBatchQueryBind {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String[] userIds;

        public Request(String[] userIds) {
            this.userIds = userIds;
            sign(this);
        }
    }

    @Keep
    public static class ResponseList {
        public List<Response> bindInfo;
    }

    /** One account: its ssoid, whether it is bound, and what the account list shows of it. */
    @Keep
    public static class Response {
        public String userId;
        public boolean bindStatus;
        public String account;
        public String countryCode;
        public String userName;
        public String accountName;
        public String avatarUrl;
    }
}
