package com.platform.usercenter.data.request;

import androidx.annotation.Keep;

/** Changes the account's nickname (user name). */
public class SettingUpdateUserNickNameBean {

    /** The old and the new nickname. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String oldNickname;
        public final String newNickname;
        public final String userToken;

        public Request(String oldNickname, String newNickname, String userToken) {
            this.oldNickname = oldNickname;
            this.newNickname = newNickname;
            this.userToken = userToken;
            sign(this);
        }
    }

    /** The nickname the account holds now. */
    @Keep
    public static class PersonalModifyUserNameResult {
        public String userName;
    }
}
