/*
 * Builds one signed request from the seven values a caller passes, storing each as given with no
 * check or conversion here, so the caller must have every value, including the newRegistered flag,
 * ready before constructing it.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Registers the account of a checked register process with a birthday and logs in (pd: the password). */
@Keep
public class NormalBirthdayRegisterAndLogin {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String clientType;
        public final String screenType;
        public final String country;
        public final String processToken;
        public final boolean newRegistered;
        public final String pd;
        public final String birthday;

        public Request(String clientType, String screenType, String country, String processToken, boolean newRegistered, String pd, String birthday) {
            this.clientType = clientType;
            this.screenType = screenType;
            this.country = country;
            this.processToken = processToken;
            this.newRegistered = newRegistered;
            this.pd = pd;
            this.birthday = birthday;
            // Signing comes after all seven assignments, so anything it reads from the request
            // sees their final values.
            sign(this);
        }
    }
}
