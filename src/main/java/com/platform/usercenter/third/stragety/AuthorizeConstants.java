package com.platform.usercenter.third.stragety;

/** The third parties' authorization types, and the one of the sign-in under way. */
public final class AuthorizeConstants {
    public static final String AUTHORIZE_PENGUIN = "qq";
    public static final String AUTHORIZE_WX = "wechat";
    public static final String AUTHORIZE_GG = "google";
    public static final String AUTHORIZE_FB = "facebook";
    public static final String AUTHORIZE_LN = "line";
    /** The type of the third-party sign-in that was last started. */
    public static String AUTHORIZE_CURRENT;

    private AuthorizeConstants() {
    }
}
