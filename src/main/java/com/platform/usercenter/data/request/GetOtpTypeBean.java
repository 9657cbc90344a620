/*
 * Pairs the signed query for one-time-code delivery ways, keyed by process token, country code and
 * calling code, with the list of ways the server allows.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

import java.util.List;

/** The ways (SMS, voice, ...) a one-time code can be sent in a country. */
@Keep
public class GetOtpTypeBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String countryCode;
        public final String countryCallingCode;

        public Request(String processToken, String countryCode, String countryCallingCode) {
            this.processToken = processToken;
            this.countryCode = countryCode;
            this.countryCallingCode = countryCallingCode;
            sign(this);
        }
    }

    @Keep
    public static class Result {
        private List<String> otpTypes;

        public List<String> getOtpTypes() {
            // Returns null when the answer has no otpTypes, because Gson then leaves the field
            // unset.
            return otpTypes;
        }
    }
}
