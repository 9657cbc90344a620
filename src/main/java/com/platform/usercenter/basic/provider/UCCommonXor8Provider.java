package com.platform.usercenter.basic.provider;

/**
 * The usercenter's decoder of hidden strings, written as a pass-through: it decodes nothing and
 * returns the string it is given unchanged (see CONVENTIONS.md, hidden strings).
 */
public final class UCCommonXor8Provider {

    private UCCommonXor8Provider() {
    }

    public static String getNormalStrByDecryptXOR8(String str) {
        return str;
    }
}
