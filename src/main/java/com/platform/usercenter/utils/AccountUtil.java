package com.platform.usercenter.utils;

/** Account checks that depend on where the app runs. */
public final class AccountUtil {
    private AccountUtil() {
    }

    /** Whether the config center marks the account as disabled in the current area. */
    public static boolean isDisableArea() {
        return Boolean.parseBoolean(AccountConfigManagerUtil.getValue("isDisableArea", "false"));
    }
}
