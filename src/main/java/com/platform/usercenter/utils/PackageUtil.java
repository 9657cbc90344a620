package com.platform.usercenter.utils;

import android.content.Context;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.common.business.GlobalReqPackageManager;

/** The packages that log in through the usercenter: this app, whose secondary tokens the account keeps. */
public class PackageUtil {
    private static final String SP_NAME = "usercenter_packages";
    private static final String KEY_UPLOAD_PACKAGES = "current_upload_packages";

    private PackageUtil() {
    }

    public static String[] getSupportLoginPkgs(Context context) {
        return new String[]{GlobalReqPackageManager.getInstance().getPackageName()};
    }

    /** Keeps the packages whose tokens were last sent to the server. */
    public static void saveCurrentUploadPackages() {
        BaseApp.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_UPLOAD_PACKAGES, String.join(",", getSupportLoginPkgs(BaseApp.mContext))).apply();
    }
}
