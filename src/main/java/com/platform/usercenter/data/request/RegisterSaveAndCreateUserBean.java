package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Creates the account of a checked register process (newRegistered: a new registration, not one resumed) and logs it in. */
@Keep
public class RegisterSaveAndCreateUserBean {

    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String processToken;
        public final String country;
        public final String birthday;
        public final String password;
        public final boolean newRegistered;

        public Request(String processToken, String country, String birthday, String password, boolean newRegistered) {
            this.processToken = processToken;
            this.country = country;
            this.birthday = birthday;
            this.password = password;
            this.newRegistered = newRegistered;
            sign(this);
        }
    }
}
