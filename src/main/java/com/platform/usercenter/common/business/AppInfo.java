package com.platform.usercenter.common.business;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/** The app that asks the usercenter for something: its package, app code, version and key. */
public class AppInfo {
    public String packageName;
    private String appCode;
    public int appVersion;
    private String secreKey;

    public AppInfo() {
    }

    public AppInfo(String packageName, String appCode, int appVersion, String secreKey) {
        this.packageName = packageName;
        this.appCode = appCode;
        this.appVersion = appVersion;
        this.secreKey = secreKey;
    }

    /** Reads the JSON that a caller passes; null when it is not such JSON. */
    public static AppInfo fromJson(String json) {
        try {
            return new Gson().fromJson(json, AppInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getSecreKey() {
        return secreKey;
    }
}
