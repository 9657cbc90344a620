/*
 * Pairs an empty signed request with the fields the verify system sends back: its URL and an
 * on/off flag.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The verify system's settings for this app. */
@Keep
public class VerifySDKBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public Request() {
            sign(this);
        }
    }

    @Keep
    public static class Response {
        public String verifyUrl;
        public boolean enable;
    }
}
