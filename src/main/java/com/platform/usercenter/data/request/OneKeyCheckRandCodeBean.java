package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/**
 * Whether the upward SMS with the rand code (code) reached the server: then the login's process
 * token; none yet while it is on its way. A number with no account answers 3031 with errorData.
 */
@Keep
public class OneKeyCheckRandCodeBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String clientType;
        public final String taskId;
        public final String code;

        public Request(String clientType, String taskId, String code) {
            this.clientType = clientType;
            this.taskId = taskId;
            this.code = code;
            sign(this);
        }
    }

    @Keep
    public static class Result {
        private String processToken;
        private OnekeyErrorData errorData;

        public String getProcessToken() {
            return processToken;
        }

        public OnekeyErrorData getErrorData() {
            return errorData;
        }
    }

    /** The number the SMS came from, and a process to register it. */
    @Keep
    public static class OnekeyErrorData {
        private String mobile;
        private String countryCallingCode;
        private String processToken;

        public String getMobile() {
            return mobile;
        }

        public String getCountryCallingCode() {
            return countryCallingCode;
        }

        public String getProcessToken() {
            return processToken;
        }
    }
}
