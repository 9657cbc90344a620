/*
 * Encrypts and decrypts text with AES in CBC mode under a 128-bit key taken from the SHA-256 of a
 * secret. encryptPwd puts a fresh random IV in front of the cipher text and Base64-encodes both.
 * decrypt splits that layout back apart, so data passes between the two only in this form.
 */
package com.platform.usercenter.ac.support.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the account backups: AES-128-CBC under a key derived (SHA-256) from the given secret,
 * a random IV before the cipher text, all Base64.
 */
public final class MyCoder {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private MyCoder() {
    }

    public static String encryptPwd(String secret, String text) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key(secret), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // The layout is the IV, then the cipher text. For example, a 5-byte text pads to one
        // 16-byte block, giving 32 bytes and 44 Base64 characters.
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String secret, String data) throws GeneralSecurityException {
        byte[] in = Base64.decode(data, Base64.NO_WRAP);
        // Padding makes every cipher text at least one block long, so input no longer than the IV
        // holds no cipher text.
        if (in.length <= IV_LENGTH) {
            throw new GeneralSecurityException("data too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key(secret), new IvParameterSpec(in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec key(String secret) throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(String.valueOf(secret).getBytes(StandardCharsets.UTF_8));
        // Keeps the digest's first 16 bytes, the key length AES-128 needs.
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
