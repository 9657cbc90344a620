package com.platform.usercenter.ac.constant;

/** Intent actions of the account screens. */
public final class CommonConstants {
    /** The login screen started as the member (vip) app's login. */
    public static final String ACTION_USERCENTER_VIP_LOGIN_ACTIVITY = "com.usercenter.action.activity.vip.login";

    private CommonConstants() {
    }
}
