package com.platform.usercenter.tools.datastructure;

/** String checks. */
public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Empty, null, or the text "null" (as a JSON value read into a string may be). */
    public static boolean isEmptyOrNull(CharSequence text) {
        return isEmpty(text) || "null".contentEquals(text);
    }
}
