/*
 * Message from the boot screens to the boot activity, built only through the three factories.
 * Because of this, the type and the user info always match: only success carries a UserInfo, while
 * skip and logged carry null.
 */
package com.platform.usercenter.boot.beans;

import com.platform.usercenter.data.UserInfo;

/** What the boot login's screens ask the boot activity to do: skip, go on logged in, or finish a login. */
public class BootLoginRegisterProcessBean {
    /**
     * The codes stay private; callers test with isSkip, isLogged and isSuccess, exactly one of
     * which is true for each instance.
     */
    private static final int SKIP = 0;
    private static final int LOGGED = 1;
    private static final int SUCCESS = 2;
    private final int mType;
    public final UserInfo mUserInfo;

    private BootLoginRegisterProcessBean(int type, UserInfo userInfo) {
        mType = type;
        mUserInfo = userInfo;
    }

    public static BootLoginRegisterProcessBean skip() {
        return new BootLoginRegisterProcessBean(SKIP, null);
    }

    public static BootLoginRegisterProcessBean logged() {
        return new BootLoginRegisterProcessBean(LOGGED, null);
    }

    /**
     * userInfo is not checked, so a null passes through with the SUCCESS type.
     */
    public static BootLoginRegisterProcessBean success(UserInfo userInfo) {
        return new BootLoginRegisterProcessBean(SUCCESS, userInfo);
    }

    public boolean isSkip() {
        return mType == SKIP;
    }

    public boolean isLogged() {
        return mType == LOGGED;
    }

    public boolean isSuccess() {
        return mType == SUCCESS;
    }
}
