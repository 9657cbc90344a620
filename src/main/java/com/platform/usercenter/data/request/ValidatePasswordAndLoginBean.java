/*
 * Holds only the nested Request type, the signed body of an account-name and password login.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Password login by account name. */
@Keep
public class ValidatePasswordAndLoginBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userId;
        public final String password;

        public Request(String userId, String password) {
            this.userId = userId;
            this.password = password;
            // Runs once both fields are set.
            sign(this);
        }
    }
}
