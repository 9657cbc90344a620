/*
 * Pairs a signed token-refresh request with the error payload of a refused refresh, which carries
 * only a next process token.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** A new login (DiffLoginResult) for an account whose tokens are to be refreshed. */
@Keep
public class RefreshTokenBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String ssoid;
        public final String primaryToken;
        public final String token;
        public final String ht;
        public final String appKey;
        /**
         * Because it is a primitive, noReadAccount always appears in the signed JSON as true or
         * false. The String fields differ: Gson leaves them out when they are null.
         */
        public final boolean noReadAccount;

        public Request(String ssoid, String primaryToken, String token, String ht, String appKey, boolean noReadAccount) {
            this.ssoid = ssoid;
            this.primaryToken = primaryToken;
            this.token = token;
            this.ht = ht;
            this.appKey = appKey;
            this.noReadAccount = noReadAccount;
            sign(this);
        }
    }

    @Keep
    public static class ErrorData {
        public String nextProcessToken;
    }
}
