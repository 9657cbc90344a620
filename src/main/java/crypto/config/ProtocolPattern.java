package crypto.config;

import crypto.CipherSuite;

/**
 * How a scene protects its payloads: the symmetric cipher suite that the key agreed through the
 * scene key is used with.
 */
public enum ProtocolPattern {
    AES_GCM_NOPADDING_256(CipherSuite.AES256GCM);

    private final CipherSuite mCipherSuite;

    ProtocolPattern(CipherSuite cipherSuite) {
        mCipherSuite = cipherSuite;
    }

    public CipherSuite getCipherSuite() {
        return mCipherSuite;
    }
}
