/*
 * Stand-in for com.heytap.usercenter.accountsdk.AppInfo (the vendor account SDK's description of
 * the app that asks, served by no registry): the fields the usercenter reads back from its JSON
 * (common.business.AppInfo). Only the members its callers use.
 */
package com.heytap.usercenter.accountsdk;

import com.google.gson.Gson;

public class AppInfo {
    public String packageName;
    public String appCode;
    public int appVersion;
    public String secreKey;

    public static String toJson(AppInfo appInfo) {
        return new Gson().toJson(appInfo);
    }
}
