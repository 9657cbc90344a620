package com.platform.usercenter.diff.open;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AppInfo;
import com.platform.usercenter.tools.ApkInfoHelper;

/** Describes the app that opens the usercenter's pages. */
public final class OperateDispatcher {
    private OperateDispatcher() {
    }

    /** The app of package pkg (this app when pkg is empty): its package and version. */
    public static AppInfo getAppInfo(Context context, String pkg) {
        AppInfo appInfo = new AppInfo();
        appInfo.packageName = TextUtils.isEmpty(pkg) ? context.getPackageName() : pkg;
        appInfo.appVersion = ApkInfoHelper.getVersionCode(context, appInfo.packageName);
        return appInfo;
    }
}
