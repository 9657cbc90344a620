/*
 * Stand-in for the vendor account SDK's decoder of hidden account strings (a vendor package that
 * no registry serves), written as a pass-through that decodes nothing: each getter returns ""
 * (see the README, "Hidden strings").
 */
package com.heytap.usercenter.accountsdk.utils;

public final class UCAccountXor8Provider {

    private UCAccountXor8Provider() {
    }

    public static String getProviderUsercenterAccountLogoutXor8() {
        return "";
    }

    public static String getPackageNameNewUserCenterXor8() {
        return "";
    }
}
