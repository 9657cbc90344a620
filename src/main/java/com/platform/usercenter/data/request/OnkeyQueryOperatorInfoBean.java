package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Which of the device's SIMs (numberInfo: their IMSIs, comma-separated) the one-key login takes:
 * for each, the number the upward SMS goes to ("close" where its carrier is not served), and the
 * rand code that SMS carries.
 */
@Keep
public class OnkeyQueryOperatorInfoBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String clientType;
        public final String numberInfo;
        public final String phoneNumber;
        public final String messageId;

        public Request(String clientType, String numberInfo, String phoneNumber, String messageId) {
            this.clientType = clientType;
            this.numberInfo = numberInfo;
            this.phoneNumber = phoneNumber;
            this.messageId = messageId;
            sign(this);
        }
    }

    @Keep
    public static class Result {
        private String randCode;
        private List<ImsiSupportedBean> imsiSupported;

        public String getRandCode() {
            return randCode;
        }

        public List<ImsiSupportedBean> getImsiSupported() {
            return imsiSupported;
        }

        @Keep
        public static class ImsiSupportedBean {
            private String imsi;
            private String number;
            private String countryCallingCode;

            public String getImsi() {
                return imsi;
            }

            public String getNumber() {
                return number;
            }

            public String getCountryCallingCode() {
                return countryCallingCode;
            }
        }
    }
}
