package com.platform.usercenter.tools.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The usercenter's common preferences file. */
public final class SPreferenceCommonHelper {
    private static final String NAME = "usercenter_common_preference";

    private SPreferenceCommonHelper() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }
}
