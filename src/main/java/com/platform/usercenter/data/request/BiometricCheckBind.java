package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Whether the account of the secondary token has a biometric bind at the server. */
@Keep
public class BiometricCheckBind {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;

        public Request(String userToken) {
            this.userToken = userToken;
            sign(this);
        }
    }

    /** The bind status, and the license the client encrypts with its biometric key to bind. */
    @Keep
    public static class Response {
        private boolean bindStatus;
        private String encryptStr;

        public boolean getBindStatus() {
            return bindStatus;
        }

        public String getEncryptStr() {
            return encryptStr;
        }
    }
}
