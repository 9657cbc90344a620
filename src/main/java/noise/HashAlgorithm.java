package noise;

/**
 * The HashAlgorithm enum class holds Noise hash algorithm definitions
 */
public enum HashAlgorithm {

    /**
     * Digests are 32 bytes long.
     */
    SHA256(32);

    private final int mHashLen;

    HashAlgorithm(int len) {
        mHashLen = len;
    }

    /**
     * Get Hash Length
     *
     * @return in bytes
     */
    public int getHashLength() {
        return mHashLen;
    }

}
