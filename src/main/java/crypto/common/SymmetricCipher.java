package crypto.common;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

import crypto.ValidatedPayload;

/**
 * AES with the JDK's javax.crypto: seal and open a payload with a key and an IV. GCM appends its
 * 128-bit tag to the cipher text, and opening checks it.
 */
public final class SymmetricCipher {

    /** GCM tag length in bits. */
    public static final int GCM_TAG_BITS = 128;

    public enum AesTransformation {
        AES_GCM_NoPadding("AES/GCM/NoPadding"),
        AES_CTR_NoPadding("AES/CTR/NoPadding"),
        AES_CBC_PKCS5Padding("AES/CBC/PKCS5Padding");

        private final String mTransformation;

        AesTransformation(String transformation) {
            mTransformation = transformation;
        }

        public String getTransformation() {
            return mTransformation;
        }

        public boolean isGcm() {
            return this == AES_GCM_NoPadding;
        }
    }

    private SymmetricCipher() {
    }

    public static byte[] encrypt(AesTransformation mode, SecretKey key, byte[] iv, byte[] plain)
            throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(mode.getTransformation());
        cipher.init(Cipher.ENCRYPT_MODE, key, mode.isGcm()
                ? new GCMParameterSpec(GCM_TAG_BITS, iv) : new IvParameterSpec(iv));
        return cipher.doFinal(plain);
    }

    /**
     * Opens the cipher text; the result is invalid (and holds no payload) when the key, the IV or
     * the text do not match, e.g. a changed byte fails the GCM tag.
     */
    public static ValidatedPayload decrypt(AesTransformation mode, SecretKey key, byte[] iv, byte[] sealed) {
        ValidatedPayload result = new ValidatedPayload();
        try {
            Cipher cipher = Cipher.getInstance(mode.getTransformation());
            cipher.init(Cipher.DECRYPT_MODE, key, mode.isGcm()
                    ? new GCMParameterSpec(GCM_TAG_BITS, iv) : new IvParameterSpec(iv));
            result.payload = cipher.doFinal(sealed);
            result.valid = true;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            result.payload = null;
            result.valid = false;
        }
        return result;
    }
}
