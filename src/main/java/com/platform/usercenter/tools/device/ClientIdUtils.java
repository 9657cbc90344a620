package com.platform.usercenter.tools.device;

import android.content.Context;
import android.provider.Settings;

/** The device's client id: its Android id (null where the device gives none). */
public final class ClientIdUtils {

    private ClientIdUtils() {
    }

    public static String getClientId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
