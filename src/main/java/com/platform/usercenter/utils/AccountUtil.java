package com.platform.usercenter.utils;

import com.platform.usercenter.AccountInject;

/** Account checks that depend on where the app runs. */
public final class AccountUtil {
    private AccountUtil() {
    }

    /** Whether the config center marks the account as disabled in the current area. */
    /** Whether this build is the open (SDK) flavour of the account, as its graph says. */
    public static boolean isOpen() {
        return AccountInject.getInstance().getClientComponent().isOpen();
    }

    public static boolean isDisableArea() {
        return Boolean.parseBoolean(AccountConfigManagerUtil.getValue("isDisableArea", "false"));
    }
}
