package com.platform.usercenter.ac.utils;

import java.security.SecureRandom;

/** Random strings drawn from letters and/or digits. */
public final class RandomStringUtils {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String NUMBERS = "0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStringUtils() {
    }

    /** count characters taken at random from the letters, the digits, or both. */
    public static String random(int count, boolean letters, boolean numbers) {
        String pool = (letters ? LETTERS : "") + (numbers ? NUMBERS : "");
        if (pool.isEmpty()) {
            throw new IllegalArgumentException("letters or numbers must be chosen");
        }
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(pool.charAt(RANDOM.nextInt(pool.length())));
        }
        return builder.toString();
    }
}
