package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.content.Intent;

import com.platform.usercenter.BaseApp;

/** Tells the app's own receivers about logins (as BroadcastHelper does for logouts). */
public final class SendBroadCastHelper {
    /** Extra of the login broadcast: the UserInfo as JSON. */
    public static final String EXTRA_LOGIN_INFO = "loginInfo";
    private static final String ACTION_LOGIN_SUCCESS_SUFFIX = ".usercenter.action.COMPONENT_SAFE_LOGIN_SUCCESS";
    private static final String ACTION_REFRESH_SUCCESS_SUFFIX = ".usercenter.action.ACCOUNT_REFRESH_SUCCESS";

    private SendBroadCastHelper() {
    }

    public static void sendComponentSafeLoginSuccess(String userInfoJson) {
        Context context = BaseApp.mContext;
        context.sendBroadcast(new Intent(context.getPackageName() + ACTION_LOGIN_SUCCESS_SUFFIX)
                .setPackage(context.getPackageName()).putExtra(EXTRA_LOGIN_INFO, userInfoJson));
    }

    public static void sendAccountRefreshSuccess() {
        Context context = BaseApp.mContext;
        context.sendBroadcast(new Intent(context.getPackageName() + ACTION_REFRESH_SUCCESS_SUFFIX)
                .setPackage(context.getPackageName()));
    }
}
