package com.platform.usercenter;

import android.content.Context;

/**
 * The usercenter's application context, set by the app at its start.
 */
public class BaseApp {

    public static Context mContext;
}
