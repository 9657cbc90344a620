package noise;

import security.CipherSuite;

/**
 * The AesMode enum class holds AesMode type definitions
 */
public enum AesMode {

    /**
     * Both modes use 32-byte keys. GCM takes a 12-byte IV; CTR takes 16, one AES block.
     */
    AESGCM(32, 12, CipherSuite.AesTransformation.AES_GCM_NoPadding),
    AESCTR(32, 16, CipherSuite.AesTransformation.AES_CTR_NoPadding);

    private final int mKeyLen;
    private final int mIvLen;
    private final CipherSuite.AesTransformation mAlgorithm;

    AesMode(int keyLen, int ivLen, CipherSuite.AesTransformation alg) {
        mKeyLen = keyLen;
        mIvLen = ivLen;
        mAlgorithm = alg;
    }

    public CipherSuite.AesTransformation getAlgorithm() {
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
