package crypto.core;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.HashMap;
import java.util.Map;

import crypto.CurveType;
import crypto.config.CryptoConfig;
import crypto.config.CryptoItem;
import crypto.config.KeyType;
import util.Clock;

/**
 * The crypto client core behind CryptoClient: it keeps one live key per configured item (scene),
 * in memory. A scene key is an EC key pair on the NIST P-256 curve with its own HKDF salt; it
 * lives expireSeconds, and an auto-refresh item gets a new key (next version) once less than the
 * refresh margin is left.
 */
public class KeyClient {

    /** The curve of the EC scene keys (CurveType.NIST_P, 256 bits). */
    public static final CurveType CURVE = CurveType.NIST_P;
    private static final String CURVE_NAME = "secp256r1";
    private static final int SALT_BYTES = 32;

    private final CryptoConfig config;
    private final long refreshMarginMillis;
    private final Map<String, KeyEntry> keys = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /**
     * Makes the first key of every configured item at once, so a bad setup fails at the start.
     */
    public KeyClient(CryptoConfig config, int refreshMarginSeconds) {
        this.config = config;
        this.refreshMarginMillis = refreshMarginSeconds * 1000L;
        for (CryptoItem item : config.getItems()) {
            keys.put(item.getName(), createKey(item, 1));
        }
    }

    public CryptoConfig getConfig() {
        return config;
    }

    /**
     * The live key of the named scene. The item comes from the config, else from spec (which then
     * adds the scene); with neither, the known key or null. An auto-refresh key near its end is
     * replaced by a new one first.
     */
    public synchronized KeyEntry getKey(String name, CryptoItem spec) {
        CryptoItem item = config.findItem(name);
        if (item == null) {
            item = spec;
        }
        KeyEntry entry = keys.get(name);
        if (item == null) {
            return entry;
        }
        if (entry == null) {
            entry = createKey(item, 1);
            keys.put(name, entry);
        } else if (item.isAutoRefresh() && Clock.now() + refreshMarginMillis > entry.getExpiry()) {
            entry = createKey(item, entry.getVersion() + 1);
            keys.put(name, entry);
        }
        return entry;
    }

    /** True when the key can still be used: it has a key pair and has not expired. */
    public synchronized boolean checkKey(KeyEntry entry) {
        return entry != null && entry.getKeyPair() != null && !entry.isExpired();
    }

    private KeyEntry createKey(CryptoItem item, int version) {
        if (item.getKeyType() != KeyType.EC) {
            throw new IllegalArgumentException("crypto item " + item.getName()
                    + ": only EC scene keys are supported, not " + item.getKeyType());
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(item.getKeyType().getAlgorithm());
            generator.initialize(new ECGenParameterSpec(CURVE_NAME), random);
            KeyPair pair = generator.generateKeyPair();
            byte[] salt = new byte[SALT_BYTES];
            random.nextBytes(salt);
            return new KeyEntry(item, pair, version, salt);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot make the key of " + item.getName(), e);
        }
    }
}
