/*
 * The request and response shapes for asking about an account whose token has expired. The request
 * sends the account id and both tokens, and the response returns the bound contacts, the cause of
 * expiry and the follow-up links.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** The account behind an expired token, and why it expired. */
@Keep
public class QueryUserinfoTokenBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String ssoid;
        public final String userToken;
        public final String primaryToken;

        public Request(String ssoid, String userToken, String primaryToken) {
            this.ssoid = ssoid;
            this.userToken = userToken;
            this.primaryToken = primaryToken;
            // sign runs after all three fields are assigned, so the request is already filled in
            // when it is called.
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public String ssoid;
        public String accountName;
        public String boundMobile;
        public String boundEmail;
        public String expiredCause;
        public String nextProcessToken;
        public String expiredCauseTitle;
        public String linkUrl;
        public String cannotReceiveCodeUrl;
    }
}
