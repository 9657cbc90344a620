/*
 * Builds the signed request of a biometric login for one account (userId). It carries the
 * encrypted license, its encrypted key and the vector, together with the process token, ticket and
 * captcha code of the login.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** A login by the biometric bind of an account: the license and key encrypted again for this login. */
@Keep
public class BiometricLogin {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String ticketNo;
        public final String captchaCode;
        public final String iv;
        public final String encryptLicense;
        public final String encryptKey;
        public final String userId;

        public Request(String processToken, String ticketNo, String captchaCode, String iv,
                       String encryptLicense, String encryptKey, String userId) {
            this.processToken = processToken;
            this.ticketNo = ticketNo;
            this.captchaCode = captchaCode;
            this.iv = iv;
            this.encryptLicense = encryptLicense;
            this.encryptKey = encryptKey;
            this.userId = userId;
            // The sign covers the encrypted values exactly as passed, so they must be ready before
            // construction.
            sign(this);
        }
    }
}
