package com.platform.usercenter;

import android.content.Context;

/**
 * The usercenter's hold on the application: MyApplication sets mContext when it starts the
 * usercenter, before anything of the usercenter runs.
 */
public final class BaseApp {
    public static Context mContext;

    private BaseApp() {
    }
}
