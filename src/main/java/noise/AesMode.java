package noise;

import crypto.common.SymmetricCipher;

/**
 * The AesMode enum class holds AesMode type definitions
 */
public enum AesMode {

    /**
     * Both modes use 32-byte keys. GCM takes a 12-byte IV; CTR takes 16, one AES block.
     */
    AESGCM(32, 12, SymmetricCipher.AesTransformation.AES_GCM_NoPadding),
    AESCTR(32, 16, SymmetricCipher.AesTransformation.AES_CTR_NoPadding);

    private final int mKeyLen;
    private final int mIvLen;
    private final SymmetricCipher.AesTransformation mAlgorithm;

    AesMode(int keyLen, int ivLen, SymmetricCipher.AesTransformation alg) {
        mKeyLen = keyLen;
        mIvLen = ivLen;
        mAlgorithm = alg;
    }

    public SymmetricCipher.AesTransformation getAlgorithm() {
        return mAlgorithm;
    }

    /**
     * Get IV Length
     *
     * @return in bytes
     */
    public int getIvLength() {
        return mIvLen;
    }

    /**
     * Get Key Length
     *
     * @return in bytes
     */
    public int getKeyLength() {
        return mKeyLen;
    }

}
