package com.platform.usercenter.support.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The usercenter's entry in the system AccountManager (account type: the app's package): its
 * primary token (auth token) and user data. Without such an account every read gives null.
 */
public final class AccountManagerHelper {
    private static final String KEY_SSOID = "ssoid";
    private static final String KEY_ACCOUNT_NAME = "accountName";
    private static final String KEY_DEVICE_ID = "deviceId";

    private AccountManagerHelper() {
    }

    private static Account account(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(context.getPackageName());
        return accounts.length == 0 ? null : accounts[0];
    }

    private static String tokenType(Context context) {
        return context.getPackageName();
    }

    public static void updateUserData(Context context, String key, String value) {
        Account account = account(context);
        if (account != null) {
            AccountManager.get(context).setUserData(account, key, value);
        }
    }

    /** The stored primary token, or null. */
    public static String syncQueryAuthToken(Context context) {
        Account account = account(context);
        return account == null ? null : AccountManager.get(context).peekAuthToken(account, tokenType(context));
    }

    /** Replaces the entry's token and facts; nulls clear them. */
    public static void updateAccount(Context context, String authToken, String ssoid, String accountName, String deviceId) {
        Account account = account(context);
        if (account == null) {
            return;
        }
        AccountManager manager = AccountManager.get(context);
        manager.setAuthToken(account, tokenType(context), authToken);
        manager.setUserData(account, KEY_SSOID, ssoid);
        manager.setUserData(account, KEY_ACCOUNT_NAME, accountName);
        manager.setUserData(account, KEY_DEVICE_ID, deviceId);
    }
}
