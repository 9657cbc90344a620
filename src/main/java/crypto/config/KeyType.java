package crypto.config;

/**
 * The kind of key a crypto item holds: an EC key pair (the scene keys) or an AES secret key
 * (CipherSuite). getAlgorithm gives the JCA algorithm name.
 */
public enum KeyType {
    EC("EC"),
    AES("AES");

    private final String mAlgorithm;

    KeyType(String algorithm) {
        mAlgorithm = algorithm;
    }

    public String getAlgorithm() {
        return mAlgorithm;
    }
}
