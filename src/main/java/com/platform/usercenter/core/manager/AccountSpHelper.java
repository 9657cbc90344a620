/*
 * A single shared wrapper around one private SharedPreferences file for the account. getInstance
 * creates it on first use with double-checked locking, and put writes string values into that file
 * in the background.
 */
package com.platform.usercenter.core.manager;

import android.content.Context;
import android.content.SharedPreferences;

/** The account's own preferences (one file), shared by the account graphs. */
public class AccountSpHelper {
    private static final String SP_NAME = "usercenter_account_sp";
    /**
     * volatile lets a thread that checks this field outside the lock see the instance that another
     * thread built inside it.
     */
    private static volatile AccountSpHelper sInstance;

    private final SharedPreferences mSp;

    private AccountSpHelper(Context context) {
        // Only the first caller's context is used, and only through its application context, so
        // the singleton holds no activity.
        mSp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static AccountSpHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AccountSpHelper.class) {
                if (sInstance == null) {
                    sInstance = new AccountSpHelper(context);
                }
            }
        }
        return sInstance;
    }

    public void put(String key, String value) {
        // apply() updates memory at once and writes the file in the background, reporting no
        // failure.
        mSp.edit().putString(key, value).apply();
    }
}
