package com.heytap.statistics.util;

/**
 * The statistics SDK's decoder of its hidden constants, written as a pass-through that decodes
 * nothing: it returns the string it is given unchanged (see the README, "Hidden strings").
 */
public final class Base64Util {

    private Base64Util() {
    }

    public static String base64Decode(String text) {
        return text;
    }
}
