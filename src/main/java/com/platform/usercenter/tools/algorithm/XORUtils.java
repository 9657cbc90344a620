package com.platform.usercenter.tools.algorithm;

/**
 * Pass-through in place of the usercenter's XOR string codec: it decodes and encodes nothing and
 * hands the text back unchanged (see the README, "Hidden strings").
 */
public final class XORUtils {
    private XORUtils() {
    }

    public static String encrypt(String text, int key) {
        return text;
    }
}
