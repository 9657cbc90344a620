package com.platform.usercenter.ac.support.webview;

/** Packages of the apps the account hands a login to. */
public final class PackageNameProvider {
    /** The boot guide, which goes on after a login made during the device's first start. */
    public static final String HT_BOOT_GUIDE_PKGNAME = "com.heytap.bootreg";
    /** The cloud apps, told of a login made during the device's first start. */
    public static final String[] CLOUT_PKG_NAMES = {"com.heytap.cloud"};

    private PackageNameProvider() {
    }
}
