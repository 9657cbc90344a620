package com.platform.usercenter.ac.utils;

import android.text.TextUtils;

/** Masks a phone number or an email address for display: the middle is shown as stars. */
public final class MaskUtil {
    private static final String MASK = "****";

    private MaskUtil() {
    }

    /** "13812345678" gives "138****5678"; a number shorter than 8 digits is shown as it is. */
    public static String maskMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 8) {
            return mobile;
        }
        return mobile.substring(0, 3) + MASK + mobile.substring(mobile.length() - 4);
    }

    /** "alice@example.com" gives "al****@example.com"; text without "@" is shown as it is. */
    public static String maskEmail(String email) {
        int at = TextUtils.isEmpty(email) ? -1 : email.indexOf('@');
        if (at < 0) {
            return email;
        }
        return email.substring(0, Math.min(2, at)) + MASK + email.substring(at);
    }
}
