package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sets a new login password after a verification (its process token and screen pass). */
public class SettingUpdateLoginPasswdBean {

    /** The new password with the verification's tokens. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;
        public final String newPassword;
        public final String processToken;
        public final String screenPass;

        public Request(String userToken, String newPassword, String processToken, String screenPass) {
            this.userToken = userToken;
            this.newPassword = newPassword;
            this.processToken = processToken;
            this.screenPass = screenPass;
            sign(this);
        }
    }
}
