package com.platform.usercenter.ac.support.security;

import android.text.TextUtils;
import android.util.Base64;

import com.platform.usercenter.utils.AccountConfigManagerUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA encryption to the account server, under the public key its config gives. */
public final class RSAUtil {
    /** The config key of the server's biometric public key (X.509, Base64). */
    public static final String BIOMETRIC_PUBLIC_KEY = "biometricPublicKey";

    private RSAUtil() {
    }

    /** text encrypted under the server's biometric public key, as Base64; null without the key. */
    public static String encryptBiometricByPublicKey(String text) {
        String key = AccountConfigManagerUtil.getValue(BIOMETRIC_PUBLIC_KEY, "");
        if (TextUtils.isEmpty(key) || text == null) {
            return null;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
