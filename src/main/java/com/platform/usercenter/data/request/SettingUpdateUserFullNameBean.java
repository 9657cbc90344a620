package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Changes the account's full name. */
public class SettingUpdateUserFullNameBean {

    /** The old full name, the token and the new name's parts. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String oldFullName;
        public final String userToken;
        public final String firstName;
        public final String lastName;

        public Request(String oldFullName, String userToken, String firstName, String lastName) {
            this.oldFullName = oldFullName;
            this.userToken = userToken;
            this.firstName = firstName;
            this.lastName = lastName;
            sign(this);
        }
    }

    /** The full (real) name the account holds now. */
    @Keep
    public static class ModifyFullNameResult {
        public String realName;

        public String getRealName() {
            return realName;
        }
    }
}
