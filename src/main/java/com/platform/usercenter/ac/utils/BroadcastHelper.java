package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.content.Intent;

/** Tells the app's own receivers that the account logged out. */
public final class BroadcastHelper {
    /** Extra of the logout broadcast: true when the user logged out, false when the account was lost. */
    public static final String EXTRA_ACTIVE_LOGOUT = "activeLogout";
    private static final String ACTION_LOGOUT_SUFFIX = ".usercenter.action.ACCOUNT_LOGOUT";
    private static final String OLD_ACTION_LOGOUT = "com.heytap.usercenter.account_logout";

    private BroadcastHelper() {
    }

    public static void sendLogoutBroadcast(Context context, boolean activeLogout) {
        Intent intent = new Intent(context.getPackageName() + ACTION_LOGOUT_SUFFIX)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_ACTIVE_LOGOUT, activeLogout);
        context.sendBroadcast(intent);
    }

    /** The logout action of the older account apps, for receivers that still listen to it. */
    public static void SendOldLogoutActionToPkg(Context context) {
        context.sendBroadcast(new Intent(OLD_ACTION_LOGOUT).setPackage(context.getPackageName()));
    }
}
