/*
 * Wraps the secondary token and a birthday string in a signed request; the birthday is stored as
 * given, with no check of its format here.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sets the account's birthday. */
public class SettingUpdateBirthdayBean {

    /** The new birthday (yyyy-MM-dd). */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;
        public final String birthday;

        public Request(String userToken, String birthday) {
            this.userToken = userToken;
            this.birthday = birthday;
            sign(this);
        }
    }
}
