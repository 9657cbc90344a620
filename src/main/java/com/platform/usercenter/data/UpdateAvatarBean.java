package com.platform.usercenter.data;

import androidx.annotation.Keep;

import com.platform.usercenter.data.request.BaseRequestBean;

/** Sets the account's avatar. */
public class UpdateAvatarBean {

    /** The new avatar and where it comes from. */
    @Keep
    public static class Request extends BaseRequestBean<Request> {
        public final String userToken;
        public final String avatar;
        public final String source;

        public Request(String userToken, String avatar, String source) {
            this.userToken = userToken;
            this.avatar = avatar;
            this.source = source;
            sign(this);
        }
    }

    /** The avatar's URL now. */
    @Keep
    public static class Response {
        public String avatarUrl;
    }
}
