/*
 * Creates, checks and loads an RSA key pair kept in the Android keystore under the alias field,
 * through one shared instance. Key creation uses a legacy generator spec below API 23 and an
 * OAEP-only parameter spec from 23, matching the transformation CipherSpecs picks for those
 * levels. The load methods reopen the keystore on each call and take a different lookup path from
 * API 28. Each keystore method catches every throwable and reports failure as null or false rather
 * than throwing.
 */
package app.crypto;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

/**
 * Key generator based on keystore.
 */
public class KeyConfig {

    /**
     * Keystore alias name.
     */
    public String alias = "HeytapSP";

    /**
     * Key size.
     */
    public int keySize = 2048;

    /**
     * Shared key pair certificate effective time start.
     */
    public Calendar startDate = new GregorianCalendar();

    /**
     * Shared key pair certificate effective time end.
     */
    public Calendar endDate = new GregorianCalendar();

    /**
     * Dynamic get SerialNumber.
     *
     * @return BigInteger
     */
    public BigInteger getSerialNumber() {
        // The serial is parsed as hexadecimal, so "1a" gives 26; a non-hex serial, or one above
        // the range of a long, throws inside this try and ends at the fixed fallback below.
        try {
            String serial = Build.SERIAL;
            if (Build.UNKNOWN.equals(serial)) {
                // When Build.SERIAL reports unknown, the serial system property is read by
                // reflection on the SystemProperties class, and any failure there also falls
                // through to the fallback.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", String.class);
                get.setAccessible(true);
                serial = (String) get.invoke(c, "ro.serialno");
            }
            if (serial != null) {
                return BigInteger.valueOf(Long.parseLong(serial, 16));
            }
        } catch (Throwable unused) {
            //Ignoring exceptions
        }
        // Fixed serial used whenever no parseable serial was found.
        return BigInteger.valueOf(120507581);
    }

    /**
     * Load private key.
     *
     * @return PrivateKey
     */
    public PrivateKey loadPrivateKey() {
        PrivateKey key = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(CipherSpecs.keyStoreProvider);
            // A KeyStore must be loaded before it can be queried; for the Android keystore the
            // parameter is null.
            keyStore.load(null);
            // From API 28 the key is fetched by alias directly; below that, the entry is cast to
            // PrivateKeyEntry, so an entry of another kind throws and the method returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                key = (PrivateKey) keyStore.getKey(alias, null);
            } else {
                KeyStore.Entry entry = keyStore.getEntry(alias, null);
                if (entry != null) {
                    key = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                }
            }
        } catch (Throwable unused) {
            // Ignoring exceptions
        }
        return key;
    }

    /**
     * Load public key.
     *
     * @return PublicKey
     */
    public PublicKey loadPublicKey() {
        PublicKey key = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(CipherSpecs.keyStoreProvider);
            keyStore.load(null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and above a missing alias gives a null certificate, so getPublicKey
                // throws, is caught, and null is returned.
                Certificate certificate = keyStore.getCertificate(alias);
                key = certificate.getPublicKey();
            } else {
                KeyStore.Entry entry = keyStore.getEntry(alias, null);
                if (entry != null) {
                    key = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
                }
            }
        } catch (Throwable unused) {
            // Ignoring exceptions
        }
        return key;
    }

    /**
     * Create the KeyPair by KeyPairGeneratorSpec or KeyGenParameterSpec.
     *
     * @param context the context
     * @return boolean
     */
    public boolean createKey(Context context) {
        AlgorithmParameterSpec spec;
        // The 99 years are added to the endDate field itself, so a second pre-23 call sets the end
        // 198 years after the field's creation time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // Compatible with low SDK  < 23
            endDate.add(Calendar.YEAR, 99);
            spec = new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(new X500Principal("CN=" + alias))
                    .setStartDate(startDate.getTime())
                    .setEndDate(endDate.getTime())
                    .setSerialNumber(getSerialNumber())
                    .build();
        } else {
            // The key allows encryption and decryption with OAEP padding only, using SHA-256 or
            // SHA-1 digests, and needs no user authentication.
            spec = new KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                    .setKeySize(keySize)
                    .setUserAuthenticationRequired(false)
                    .setCertificateSubject(new X500Principal("CN=" + alias))
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .build();

        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(CipherSpecs.keyAlgorithm, CipherSpecs.keyStoreProvider);
            generator.initialize(spec); // Initialize from certificate information
            // The generated pair is not kept here; callers read it back through loadPublicKey and
            // loadPrivateKey.
            generator.generateKeyPair(); // Store to keyStore
            return true;
        } catch (Throwable unused) {
            // Ignoring exceptions
        }
        return false;
    }

    /**
     * Check if there is a key pair based on the keystore.
     *
     * @return boolean
     */
    public boolean hasKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(CipherSpecs.keyStoreProvider);
            keyStore.load(null);
            // Only the alias is checked, not whether the stored entry is a usable key pair.
            return keyStore.containsAlias(alias);
        } catch (Throwable unused) {
            // Ignoring exceptions
        }
        return false;
    }

    /**
     * Singleton Class holds a static instance of KeyConfig.
     */
    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first initialized, which is the first getInstance call.
         */
        public static KeyConfig instance = new KeyConfig();

        public static KeyConfig get() {
            return instance;
        }
    }

    public static KeyConfig getInstance() {
        return InstanceHolder.get();
    }
}
