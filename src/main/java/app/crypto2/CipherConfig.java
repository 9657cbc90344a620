/*
 * Holds cipher parameters for the CipherParams getters, copied field by field from a mutable
 * Config holder. The no-argument constructor takes every value from Config's field defaults.
 */
package app.crypto2;

import crypto.CipherParams;

public class CipherConfig implements CipherParams {
    public String key;
    public String algorithm;
    public byte[] salt;
    public int keyLength;

    public byte[] iv;

    /**
     * Assignment copies references, not contents, so the salt and iv arrays stay shared with the
     * Config passed in.
     */
    public CipherConfig(Config config) {
        this.key = config.key;
        String extra = config.extra;
        this.salt = config.salt;
        this.iv = config.iv;
        this.keyLength = config.keyLength;
        this.algorithm = config.algorithm;
    }

    public CipherConfig() {
        this(new Config());
    }

    @Override
    public String getAlgorithm() {
        return this.algorithm;
    }

    @Override
    public int getKeyLength() {
        return this.keyLength;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public byte[] getIv() {
        // Returns the stored array itself, so a caller writing into it changes this config.
        return this.iv;
    }

    @Override
    public byte[] getSalt() {
        return this.salt;
    }

    /**
     * Field initializers run per instance, so each new Config gets its own fresh arrays.
     */
    public static class Config {
        public String key = "CIPHER_KEY_PLACEHOLDER";
        public String extra = null;
        public byte[] salt = "".getBytes();
        public byte[] iv = new byte[32];
        public int keyLength = 32;
        public String algorithm = "sha256";
    }


}
