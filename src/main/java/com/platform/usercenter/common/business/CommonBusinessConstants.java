package com.platform.usercenter.common.business;

import com.platform.usercenter.BaseApp;

/** Constants of the usercenter's common business code. */
public final class CommonBusinessConstants {
    /** The usercenter's own package: here the app that holds it. Read once BaseApp is set. */
    public static final String USERCENTRT_PKG_NAGE = BaseApp.mContext.getPackageName();

    /** The usercenter itself as the requesting app, when no other app asked. */
    public static final AppInfo USER_CENTER_APPINFO = new AppInfo(USERCENTRT_PKG_NAGE, "", 0, "");

    private CommonBusinessConstants() {
    }
}
