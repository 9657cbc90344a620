package com.platform.usercenter.basic.provider;

/**
 * Pass-through in place of the usercenter's XOR8 decoder of hidden common strings: it decodes
 * nothing. A method given a string returns it unchanged; a getter without one returns "" (see
 * the README, "Hidden strings").
 */
public final class UCCommonXor8Provider {
    private UCCommonXor8Provider() {
    }

    public static String getNormalStrByDecryptXOR8(String text) {
        return text;
    }

    public static String getBrandGreen() {
        return "";
    }

    public static String getBrandGreenUppercase() {
        return "";
    }

    public static String getColorSysName() {
        return "";
    }

    public static String getPkgnameUcHtXor8() {
        return "";
    }

    public static String getUCPackageName() {
        return "";
    }
}
