/*
 * Defines the request and reply shapes for one exchange. Request wraps its arguments into two
 * nested objects and signs itself inside its constructor. Response and ImsiSupportedBean describe
 * the reply, including a list of IMSI entries, each with its calling code and number.
 */
package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

import java.util.List;

@Keep
public class PhoneOrSmsUpBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        private final MobileAndMcc mobileAndMcc;
        private final OneKeyOperatorInfo oneKeyOperatorInfo;

        /**
         * Builds both nested objects from the five arguments; countryCode is always sent as an
         * empty string.
         */
        public Request(String mccMnc, String mobile, String imsis, String business, String opType) {
            this.mobileAndMcc = new MobileAndMcc(mccMnc, mobile);
            this.oneKeyOperatorInfo = new OneKeyOperatorInfo(imsis, "", business, opType);
            // sign is called last, so it receives the request with both nested objects already
            // assigned.
            sign(this);
        }
    }

    public static class MobileAndMcc {
        private final String mccs;
        private final String mobiles;

        /**
         * Private constructor: only code inside PhoneOrSmsUpBean can create these, and in the code
         * here only Request does.
         */
        private MobileAndMcc(String mccs, String mobiles) {
            this.mccs = mccs;
            this.mobiles = mobiles;
        }

        /**
         * Lists mobiles before mccs, the reverse of the field order; this affects display only.
         */
        @Override
        public String toString() {
            return "MobileAndMcc{" +
                    "mobiles='" + mobiles + '\'' +
                    ", mccs='" + mccs + '\'' +
                    '}';
        }
    }

    public static class OneKeyOperatorInfo {
        private final String imsis;
        private final String countryCode;
        private final String business;
        private final String opType;

        /**
         * Also private, so Request is the one place in the code here that builds this object.
         */
        private OneKeyOperatorInfo(String imsis, String countryCode, String business, String opType) {
            this.imsis = imsis;
            this.countryCode = countryCode;
            this.business = business;
            this.opType = opType;
        }

        @Override
        public String toString() {
            return "OneKeyOperatorInfo{" +
                    "imsis='" + imsis + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", business='" + business + '\'' +
                    ", opType='" + opType + '\'' +
                    '}';
        }
    }


    /**
     * A plain holder for the reply, with public fields and no logic.
     */
    @Keep
    public static class Response {
        public String pageType;
        public String mobile;
        public String randCode;
        public String mSrcSubscriber;
        public String countryCallingCode;
        /**
         * One entry per IMSI the reply reports, each with its calling code and number.
         */
        public List<ImsiSupportedBean> imsiSupported;
    }


    @Keep
    public static class ImsiSupportedBean {
        private String countryCallingCode;
        private String imsi;
        private String number;

        public String getCountryCallingCode() {
            return countryCallingCode;
        }

        public String getImsi() {
            return imsi;
        }

        public String getNumber() {
            return number;
        }

        public void setCountryCallingCode(String countryCallingCode) {
            this.countryCallingCode = countryCallingCode;
        }

        public void setImsi(String imsi) {
            this.imsi = imsi;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        @Override
        public String toString() {
            return "ImsiSupportedBean{" +
                    "countryCallingCode='" + countryCallingCode + '\'' +
                    ", imsi='" + imsi + '\'' +
                    ", number='" + number + '\'' +
                    '}';
        }
    }
}
