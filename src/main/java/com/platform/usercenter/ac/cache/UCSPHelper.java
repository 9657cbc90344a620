package com.platform.usercenter.ac.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The usercenter's own preferences. */
public final class UCSPHelper {
    private static final String SP_NAME = "usercenter_sp";
    private static final String KEY_REGISTER_CONFIG = "register_config";

    private UCSPHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** The register configuration (JSON) last fetched, or null. */
    public static String getRegisterConfig(Context context) {
        return sp(context).getString(KEY_REGISTER_CONFIG, null);
    }

    public static void saveRegisterConfig(Context context, String json) {
        sp(context).edit().putString(KEY_REGISTER_CONFIG, json).apply();
    }
}
