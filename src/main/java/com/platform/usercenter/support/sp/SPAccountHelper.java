/*
 * Keeps an AccountList as one JSON string under a single key in a private preferences file.
 * Reading turns that string back into a list, and writing replaces the whole string.
 */
package com.platform.usercenter.support.sp;

import android.content.Context;

import com.platform.usercenter.ac.utils.JsonUtils;
import com.platform.usercenter.support.model.AccountList;

/** Stores the account names that the login pages offer. */
public final class SPAccountHelper {
    private static final String NAME = "usercenter_account_list";
    private static final String KEY = "account_list";

    private SPAccountHelper() {
    }

    public static AccountList getAccountList(Context context) {
        String json = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(KEY, null);
        // A missing entry, or one that JsonUtils turns into null, gives a new empty list, so
        // callers get a list rather than null.
        AccountList list = json == null ? null : JsonUtils.stringToClass(json, AccountList.class);
        return list == null ? new AccountList() : list;
    }

    public static void setAccountList(Context context, AccountList list) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(KEY, JsonUtils.toJson(list)).apply();
    }
}
