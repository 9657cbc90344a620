package com.platform.usercenter.support.security;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;

/** Opens the account server's security pages (find password, unfreeze...). */
public final class SecurityJumpHelper {
    private SecurityJumpHelper() {
    }

    /** Opens url in the account's web page (the account core's web screen). */
    public static void startSecurityActivity(Activity activity, boolean isFromPush, String url, boolean needResult,
                                             int requestCode, boolean clearTop) {
        IAccountCoreProvider provider = ARouter.getInstance().navigation(IAccountCoreProvider.class);
        if (provider != null) {
            provider.startWebExtActivity(activity, url);
        }
    }
}
