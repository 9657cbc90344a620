package com.platform.usercenter.ac.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** The usercenter's own preferences. */
public final class UCSPHelper {
    private static final String SP_NAME = "usercenter_sp";
    private static final String KEY_REGISTER_CONFIG = "register_config";
    private static final String KEY_LAST_SUPPORT_VOICE_CODE_COUNTRIES = "last_support_voice_code_countries";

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

    /** The dial codes (a JSON list) that the last fetched config marks as taking a voice code, or null. */
    public static String getLastSupportVoiceCodeCountries(Context context) {
        return sp(context).getString(KEY_LAST_SUPPORT_VOICE_CODE_COUNTRIES, null);
    }
}
