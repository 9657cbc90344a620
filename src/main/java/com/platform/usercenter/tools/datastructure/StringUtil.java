package com.platform.usercenter.tools.datastructure;

/** String checks. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
