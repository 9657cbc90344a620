package com.platform.usercenter.router.wrapper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.platform.usercenter.tools.log.UCLogUtil;

/** Opens an oaps link (a page of the app market) in the app that handles it. */
public final class RouterOapsWrapper {
    private RouterOapsWrapper() {
    }

    public static void openOaps(Context context, String oapsUrl) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(oapsUrl)));
        } catch (Exception e) {
            UCLogUtil.e("RouterOapsWrapper", e);
        }
    }
}
