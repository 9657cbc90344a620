package com.platform.usercenter.ac.support.webview;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.common.business.AppInfo;
import com.platform.usercenter.tools.ApkInfoHelper;

/** Opens the account's own pages from places that hold no screen of their own. */
public final class CommonJumpHelper {
    /** The usercenter's open action (UserCenterContainerActivity). */
    private static final String ACTION_OPEN = "com.usercenter.action.activity.open.interface";
    private static final int REQUEST_TYPE_SIGN_IN = 0xbbbb;

    private CommonJumpHelper() {
    }

    /** Opens the login screen (the half-screen login, ARouter /account/login/half_login) as a new task. */
    public static void jumpToReqLogin(Context context) {
        ARouter.getInstance().build("/account/login/half_login").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(context);
    }

    /** The sign-in page again, for this app (or for pkg when it is given). */
    public static void jumpToReSignin(Context context, String pkg) {
        String packageName = pkg == null || pkg.isEmpty() ? context.getPackageName() : pkg;
        AppInfo appInfo = new AppInfo(packageName, "", ApkInfoHelper.getVersionCode(context, packageName), "");
        Intent intent = new Intent(ACTION_OPEN).setPackage(context.getPackageName())
                .putExtra("extra_action_appinfo_key", JsonUtils.toJson(appInfo))
                .putExtra("extra_request_type_key", REQUEST_TYPE_SIGN_IN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
