package com.platform.usercenter.ac.utils;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nearme.aidl.UserEntity;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider;

/** Tells the app's own receivers about logins (as BroadcastHelper does for logouts). */
public final class SendBroadCastHelper {
    /** Extra of the login broadcast: the UserInfo as JSON. */
    public static final String EXTRA_LOGIN_INFO = "loginInfo";
    private static final String ACTION_LOGIN_SUCCESS_SUFFIX = ".usercenter.action.COMPONENT_SAFE_LOGIN_SUCCESS";
    private static final String ACTION_REFRESH_SUCCESS_SUFFIX = ".usercenter.action.ACCOUNT_REFRESH_SUCCESS";
    private static final String ACTION_USER_INFO_CHANGED_SUFFIX = ".usercenter.action.USER_INFO_CHANGED";
    /** Extra of the login-result broadcast: the UserEntity (AccountReceiver reads it). */
    public static final String EXTRA_RESULT_ACCOUNT_ENTITY = "EXTRA_RESULT_ACCOUNT_ENTITY";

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

    /** The result of a login for the package that asked for it (AccountReceiver of that package). */
    public static void sendLoginResultBroadcast(Context context, String pkg, UserEntity entity) {
        Intent intent = new Intent(UCHeyTapConstantProvider.getAccountLogin()).setPackage(pkg)
                .putExtra(EXTRA_RESULT_ACCOUNT_ENTITY, entity);
        context.sendBroadcast(intent);
        // This app's own pages (the user-info home) listen on the local broadcasts.
        if (context.getPackageName().equals(pkg)) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /** A failed request of the package that asked: the code and message of the failure. */
    public static void sendLoginFailBroadcast(Context context, String pkg, int code, String msg) {
        sendLoginResultBroadcast(context, pkg, new UserEntity(code, msg, null, null));
    }

    /** Also to this app when another package asked: the app's own receiver keeps the account in step. */
    public static void sendLoginResultToCloudAppIfNeed(Context context, String pkg, UserEntity entity) {
        if (!context.getPackageName().equals(pkg)) {
            sendLoginResultBroadcast(context, context.getPackageName(), entity);
        }
    }

    public static void sendUserInfoChangedBroadcast(Context context, String ssoid, String accountName, String avatar) {
        context.sendBroadcast(new Intent(context.getPackageName() + ACTION_USER_INFO_CHANGED_SUFFIX)
                .setPackage(context.getPackageName()).putExtra("ssoid", ssoid)
                .putExtra("accountName", accountName).putExtra("avatar", avatar));
    }
}
