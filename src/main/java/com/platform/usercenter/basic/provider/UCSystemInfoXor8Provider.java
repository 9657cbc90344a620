package com.platform.usercenter.basic.provider;

/**
 * Pass-through in place of the usercenter's XOR8 decoder of hidden system-info strings: it
 * decodes nothing; a getter returns "" (see the README, "Hidden strings").
 */
public final class UCSystemInfoXor8Provider {
    private UCSystemInfoXor8Provider() {
    }

    public static String getPropertyDoublesimPreferenceXor8() {
        return "";
    }
}
