package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sets the privacy authorization status (1 on, 0 off) of the feedback switch. */
public class SettingUpdatePrivacyAuthorizationStatusBean {

    /** The new status. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;
        public final int status;

        public Request(String userToken, int status) {
            this.userToken = userToken;
            this.status = status;
            sign(this);
        }
    }
}
