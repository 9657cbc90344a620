package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Changes the login password by the current one. */
public class SettingUpdateLoginPasswdByOldPwdBean {

    /** The current and the new password. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;
        public final String currentPassword;
        public final String newPassword;

        public Request(String userToken, String currentPassword, String newPassword) {
            this.userToken = userToken;
            this.currentPassword = currentPassword;
            this.newPassword = newPassword;
            sign(this);
        }
    }
}
