package com.platform.usercenter.utils;

import androidx.core.text.BidiFormatter;

/** Names shown in right-to-left languages. */
public final class RtlUtil {
    private RtlUtil() {
    }

    /** The name wrapped so that it keeps its own direction in a right-to-left text. */
    public static String getRtlShowName(String name) {
        return name == null ? "" : BidiFormatter.getInstance().unicodeWrap(name);
    }
}
