package com.platform.usercenter.ac.utils;

import java.util.regex.Pattern;

/** Shapes of account names. */
public final class PatternUtils {
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^\\+?\\d{5,15}$");

    private PatternUtils() {
    }

    /** A phone number (digits, an optional leading +), not a mail address. */
    public static boolean matchMobileSimple(String name) {
        return name != null && MOBILE_SIMPLE.matcher(name).matches();
    }
}
