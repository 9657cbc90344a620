/*
 * Pairs a signed birthday check for a country with its result: whether the birthday counts as
 * adult there, and a process token.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Whether a birthday is old enough to register in a country. */
@Keep
public class CheckBirthdayBean {
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String country;
        public final String birthday;

        public Request(String country, String birthday) {
            this.country = country;
            this.birthday = birthday;
            // The hash covers both country and birthday.
            sign(this);
        }
    }

    @Keep
    public static class CheckBirthdayResult {
        public boolean adult;
        public String processToken;
    }
}
