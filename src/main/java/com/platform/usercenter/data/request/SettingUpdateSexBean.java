/*
 * Wraps the secondary token and the gender, as a string, in a signed request that is signed only
 * after both fields are set.
 */
package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Sets the account's gender. */
public class SettingUpdateSexBean {

    /** The new gender. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;
        public final String sex;

        public Request(String userToken, String sex) {
            this.userToken = userToken;
            this.sex = sex;
            sign(this);
        }
    }
}
