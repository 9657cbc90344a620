package com.platform.usercenter.newcommon.router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.tools.log.UCLogUtil;

/**
 * A link a page hands to the app: its type and URL. A WEBVIEW link opens the account link page
 * (the usercenter's web page for a URL); any other type is opened as a view of its URL.
 */
public class LinkInfo {
    public static final String TYPE_WEBVIEW = "WEBVIEW";

    public String linkType;
    public String linkUrl;

    public void open(Context context) {
        if (TYPE_WEBVIEW.equals(linkType)) {
            ARouter.getInstance().build("/account_webview/account_link_info")
                    .withString("extra_key_param", linkUrl).navigation(context);
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)));
        } catch (Exception e) {
            UCLogUtil.e("LinkInfo", e);
        }
    }
}
