package com.platform.usercenter.data;

/** A login or registration that completed: how (mType, e.g. "one_key_login") and the user it gave. */
public class LoginRegisterBean {
    public final String mType;
    public final UserInfo mUserInfo;

    public LoginRegisterBean(String type, UserInfo userInfo) {
        mType = type;
        mUserInfo = userInfo;
    }
}
