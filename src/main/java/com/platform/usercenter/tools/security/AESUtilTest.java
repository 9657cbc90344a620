package com.platform.usercenter.tools.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM with a key made from a pass key (its SHA-256), answered as Base64. GCM takes the vector
 * of the key store's AES/GCM cipher (12 bytes) as well as a random 16-byte one.
 */
public final class AESUtilTest {

    private AESUtilTest() {
    }

    /** The bytes as URL-safe Base64 without padding or line breaks. */
    public static String base64EncodeSafe(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /** The plain text encrypted under passKey with the vector iv; "" when it can't be. */
    public static String aesEncryptWithPassKey(String plain, String passKey, byte[] iv) {
        if (plain == null || passKey == null || iv == null) {
            return "";
        }
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(passKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            return Base64.encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
