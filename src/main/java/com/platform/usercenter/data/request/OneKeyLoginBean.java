package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/**
 * The login by a one-key process token; after a web verification again with its ticket
 * (sessionId) and the verification's process (sessionNo). 1120400 asks for that verification
 * (errorData.redirectUrl).
 */
@Keep
public class OneKeyLoginBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userName;
        public final String appId;
        public final String processToken;
        public final String sessionId;
        public final String sessionNo;

        public Request(String userName, String appId, String processToken, String sessionId, String sessionNo) {
            this.userName = userName;
            this.appId = appId;
            this.processToken = processToken;
            this.sessionId = sessionId;
            this.sessionNo = sessionNo;
            sign(this);
        }
    }

    /** The half-screen login by the SIM's subscriber. */
    @Keep
    public static class HalfRequest extends BaseRequestBean<HalfRequest> {
        public final String clientType;
        public final String appId;
        public final String subscriberId;

        public HalfRequest(String packageName, String clientType, String appId, String subscriberId) {
            this.packageName = packageName;
            this.clientType = clientType;
            this.appId = appId;
            this.subscriberId = subscriberId;
            sign(this);
        }
    }

    @Keep
    public static class OnekeyLoginErrorData {
        private String redirectUrl;

        public String getRedirectUrl() {
            return redirectUrl;
        }
    }
}
