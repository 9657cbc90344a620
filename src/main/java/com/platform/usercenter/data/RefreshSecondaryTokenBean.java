/*
 * The request and response shapes for refreshing secondary tokens. The request sends the account,
 * its user token, the package map and a separate refresh signature, and the response maps packages
 * to their new tokens.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

import java.util.Map;
import java.util.TreeMap;

/** New secondary tokens for the packages given (params: package to its current token). */
@Keep
public class RefreshSecondaryTokenBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String ssoid;
        public final String userToken;
        /**
         * A TreeMap keeps the packages in sorted key order.
         */
        public final TreeMap params;
        public final String refreshSign;

        public Request(String ssoid, String userToken, TreeMap params, String sign) {
            this.ssoid = ssoid;
            this.userToken = userToken;
            this.params = params;
            this.refreshSign = sign;
            // Called only after every field, including refreshSign, is set.
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public Map<String, String> secondaryTokenMap;
        /**
         * transient, so Java serialization and any serializer that skips transient fields leave it
         * out.
         */
        public transient ErrorData errorData;
    }

    @Keep
    public static class ErrorData {
        public String nextProcessToken;
    }
}
