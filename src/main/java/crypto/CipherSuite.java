/*
 * Enumerates AES suites, each pairing a key length in bytes with a cipher transformation and a key
 * type. Every constant uses KeyType.AES and differs only in length (16 or 32 bytes) and mode (GCM,
 * CTR or CBC with PKCS#5 padding). The getters return the three values fixed by the constructor.
 */
package crypto;

import crypto.config.KeyType;
import crypto.common.SymmetricCipher;

public enum CipherSuite {
    /**
     * Key lengths are in bytes, so 16 bytes gives the 128-bit key in the name and 32 bytes gives
     * 256 bits.
     */
    AES128GCM( 16,
            SymmetricCipher.AesTransformation.AES_GCM_NoPadding,
            KeyType.AES),
    AES256GCM(32,
            SymmetricCipher.AesTransformation.AES_GCM_NoPadding,
            KeyType.AES),
    AES128CTR(
            16,
            SymmetricCipher.AesTransformation.AES_CTR_NoPadding,
            KeyType.AES),
    AES256CTR(32,
            SymmetricCipher.AesTransformation.AES_CTR_NoPadding,
            KeyType.AES),
    // CBC mode pads the last block (PKCS#5).
    AES128CBC(
            16,
            SymmetricCipher.AesTransformation.AES_CBC_PKCS5Padding,
            KeyType.AES),
    AES256CBC(32,
            SymmetricCipher.AesTransformation.AES_CBC_PKCS5Padding,
            KeyType.AES);


    public SymmetricCipher.AesTransformation getAlgorithm() {
        return mAlgorithm;
    }

    public int getKeyLength() {
        return mKeyLen;
    }

    public KeyType getKeyType() {
        return mKeyType;
    }

    private final SymmetricCipher.AesTransformation mAlgorithm;
    private final int mKeyLen;
    private final KeyType mKeyType;

    /**
     * Arguments come in the order key length, transformation, key type, and every constant above
     * follows that order.
     */
    CipherSuite(int keyLen, SymmetricCipher.AesTransformation algorithm, KeyType keyType) {
        this.mKeyLen = keyLen;
        this.mAlgorithm = algorithm;
        this.mKeyType = keyType;
    }
}
