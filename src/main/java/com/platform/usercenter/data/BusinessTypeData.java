package com.platform.usercenter.data;

import androidx.annotation.Keep;

/**
 * What business a login runs for (where it came from, its group, whether it is the half-screen
 * login) and the trace id of the user's process, as the process manager records it.
 */
@Keep
public class BusinessTypeData {
    public final String fromType;
    public final String group;
    public final boolean isHalfLogin;
    public final String userTraceId;

    private BusinessTypeData(Builder builder) {
        fromType = builder.fromType;
        group = builder.group;
        isHalfLogin = builder.isHalfLogin;
        userTraceId = builder.userTraceId;
    }

    public static class Builder {
        private String fromType;
        private String group;
        private boolean isHalfLogin;
        private String userTraceId;

        public Builder fromType(String fromType) {
            this.fromType = fromType;
            return this;
        }

        public Builder group(String group) {
            this.group = group;
            return this;
        }

        public Builder isHalfLogin(boolean isHalfLogin) {
            this.isHalfLogin = isHalfLogin;
            return this;
        }

        public Builder setUserTraceId(String userTraceId) {
            this.userTraceId = userTraceId;
            return this;
        }

        public BusinessTypeData create() {
            return new BusinessTypeData(this);
        }
    }
}
