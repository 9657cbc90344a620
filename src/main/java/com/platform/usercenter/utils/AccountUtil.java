package com.platform.usercenter.utils;

import android.text.TextUtils;
import android.view.View;

import com.platform.usercenter.AccountInject;

import java.util.Locale;

/** Account checks that depend on where the app runs. */
public final class AccountUtil {
    private AccountUtil() {
    }

    /** Whether this build is the open (SDK) flavour of the account, as its graph says. */
    public static boolean isOpen() {
        return AccountInject.getInstance().getClientComponent().isOpen();
    }

    /** Whether the config center marks the account as disabled in the current area. */
    public static boolean isDisableArea() {
        return Boolean.parseBoolean(AccountConfigManagerUtil.getValue("isDisableArea", "false"));
    }

    /** Text such as a phone number kept left to right inside a right-to-left layout. */
    public static String rtlString(String text) {
        if (text == null || TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
            return text;
        }
        return "\u202A" + text + "\u202C";
    }
}
