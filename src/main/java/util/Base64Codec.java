package util;

import java.util.Base64;

/**
 * Base64 (standard alphabet, padded, no line breaks) for the crypto models' byte fields.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** Throws IllegalArgumentException on text that is not Base64. */
    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text.trim());
    }
}
