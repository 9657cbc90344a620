package com.platform.usercenter.utils;

import com.platform.usercenter.configcenter.UcConfigManager;

/** The account's settings from the config center, as text. */
public final class AccountConfigManagerUtil {
    private AccountConfigManagerUtil() {
    }

    /** The config center's value of key, or defaultValue where it has none. */
    public static String getValue(String key, String defaultValue) {
        return UcConfigManager.getInstance().getValue(key, defaultValue, String.class);
    }
}
