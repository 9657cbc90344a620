package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** The account's security score. */
public class SettingGetSafeCenterScoreBean {

    /** The device's security state with the token. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;
        public final boolean isBiometricClear;
        public final boolean isLockScreenClear;

        public Request(String userToken, boolean isBiometricClear, boolean isLockScreenClear) {
            this.userToken = userToken;
            this.isBiometricClear = isBiometricClear;
            this.isLockScreenClear = isLockScreenClear;
            sign(this);
        }
    }

    /** The score and the number of risks found. */
    @Keep
    public static class Response {
        public int score;
        public int riskCount;
    }
}
