package com.platform.usercenter.utils;

import android.content.Context;

import com.platform.usercenter.provider.OpenProviderKt;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;

/** What the web screens keep in the usercenter's preferences. */
public final class WebViewSpHelper {
    private WebViewSpHelper() {
    }

    /** The startup tip (the CTA terms dialog) is still due until the user has agreed to it. */
    public static boolean shouldShowStartupTipDialog(Context context) {
        return !OpenProviderKt.CTA_AGREED.equals(SPreferenceCommonHelper.getString(context, OpenProviderKt.KEY_CTA, ""));
    }
}
