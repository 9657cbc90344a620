/*
 * Pairs a signed request carrying the ssoid and current primary token with the response that
 * returns the new primary token and refresh ticket.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** A new primary token and refresh ticket for the account's primary token. */
@Keep
public class RefreshTicket {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String ssoid;
        public final String primaryToken;

        public Request(String ssoid, String primaryToken) {
            this.ssoid = ssoid;
            this.primaryToken = primaryToken;
            // Signing comes last, so the hash covers both fields set above.
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public String ssoid;
        public String primaryToken;
        public String refreshTicket;
    }
}
