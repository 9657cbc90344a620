package com.platform.usercenter.data;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;

/** A nickname change: the profile it starts from, the nickname the account has and the new one. */
public class NickNameBean {
    public final UserProfileInfo userProfileInfo;
    public final String oldNickName;
    public final String newNickName;

    public NickNameBean(UserProfileInfo userProfileInfo, String oldNickName, String newNickName) {
        this.userProfileInfo = userProfileInfo;
        this.oldNickName = oldNickName;
        this.newNickName = newNickName;
    }
}
