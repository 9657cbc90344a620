/*
 * Registers a security provider named AndroidKeyStore that serves a KeyStore and an AES
 * KeyGenerator. Both work on one static map from alias to key. The generator must be initialized
 * with a KeyGenParameterSpec; each key it generates is a fresh random AES key put under that
 * spec's alias. The store reads, lists and deletes entries in the same map, holds no certificates,
 * and refuses keys set from outside. Install before the code under test asks for the provider, and
 * uninstall after, which also empties the map.
 */
package com.telmemex.cpe;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test helper: the device's "AndroidKeyStore", which Robolectric lacks. Its AES key generator
 * keeps each key under the alias of its KeyGenParameterSpec in an in-memory key store; the keys
 * are plain AES keys, so the JVM's ciphers use them.
 */
public final class TestAndroidKeyStore extends Provider {
    /**
     * Static, so every Generator and Store instance shares these keys; ConcurrentHashMap allows
     * reads and writes from several threads at once.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private TestAndroidKeyStore() {
        // The name must be AndroidKeyStore, so that lookups by that provider name resolve here.
        super("AndroidKeyStore", "1.0", "in-memory key store for tests");
        // The JCA creates these services from the class names by reflection, so both classes are
        // public static with no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Installs an empty key store. */
    public static void install() {
        // Security.addProvider adds nothing when a provider of the same name is already installed,
        // so any earlier one is removed first.
        uninstall();
        Security.addProvider(new TestAndroidKeyStore());
    }

    /** Takes the key store away again, with its keys. */
    public static void uninstall() {
        Security.removeProvider("AndroidKeyStore");
        // Clearing the static map means a new install starts with no keys from an earlier one.
        KEYS.clear();
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any other spec type fails this cast with a ClassCastException.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a KeyGenParameterSpec there is no alias to keep the key under.
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec names the key");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // Always 32 bytes, a 256-bit AES key, whatever key size the spec asked for.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // A second key for the same alias replaces the first. If the spec init never ran,
            // alias is null and ConcurrentHashMap.put throws NullPointerException.
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the live key set, so keys added or removed meanwhile may or may not
            // appear.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry is a key entry, since the store holds no certificates.
            return KEYS.containsKey(alias);
        }

        /**
         * Reads nothing from the stream, so a load leaves the generated keys in place.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            throw new UnsupportedOperationException("keys come from the generator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys come from the generator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("no certificates");
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }
    }
}
