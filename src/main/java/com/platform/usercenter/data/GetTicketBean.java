/*
 * The request and response shapes for fetching a ticket: the request carries the user token and
 * the response returns the ticket string.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** A login ticket for the signed-in user (its secondary token). */
@Keep
public class GetTicketBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;

        public Request(String userToken) {
            this.userToken = userToken;
            // Called last, after userToken is set.
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public String ticket;
    }
}
