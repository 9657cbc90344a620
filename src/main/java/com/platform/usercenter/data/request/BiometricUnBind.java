/*
 * Pairs the signed unbind request for the account of the secondary token with the server's answer.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Removes the biometric bind of the account of the secondary token. */
@Keep
public class BiometricUnBind {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;

        public Request(String userToken) {
            this.userToken = userToken;
            sign(this);
        }
    }

    @Keep
    public static class Response {
        /**
         * Stays false if the answer lacks the field.
         */
        public boolean unbindResult;

        @Override
        public String toString() {
            // Renders just the flag, as in unbindResult=true.
            return "unbindResult=" + unbindResult;
        }
    }
}
