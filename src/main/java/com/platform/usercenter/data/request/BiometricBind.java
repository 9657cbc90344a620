package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Binds the biometric key to the account of the secondary token: the encrypted license, its key and the vector. */
@Keep
public class BiometricBind {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String encryptLicense;
        public final String encryptKey;
        public final String iv;
        public final String userToken;

        public Request(String encryptLicense, String encryptKey, String iv, String userToken) {
            this.encryptLicense = encryptLicense;
            this.encryptKey = encryptKey;
            this.iv = iv;
            this.userToken = userToken;
            sign(this);
        }
    }

    @Keep
    public static class Response {
        private boolean bindResult;

        public boolean getBindResult() {
            return bindResult;
        }
    }
}
