/*
 * Derives key bytes of a chosen length from input keying material. One HMAC over the input, keyed
 * with the salt, gives a pseudorandom key. Chained HMAC blocks keyed with that key then fill the
 * output; each block covers the previous block, the info and a one-byte counter.
 */
package crypto.core;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HKDF with HMAC-SHA256 (RFC 5869, KdfType.HKDF256): extract with the salt, expand with the info
 * to the asked length.
 */
public final class Hkdf {
    private static final String HMAC = "HmacSHA256";
    private static final int HASH_LEN = 32;

    private Hkdf() {
    }

    public static byte[] derive(byte[] salt, byte[] ikm, byte[] info, int length) throws GeneralSecurityException {
        // The counter is a single byte, so at most 255 blocks of 32 bytes, which is 8160 bytes,
        // can be made.
        if (length <= 0 || length > 255 * HASH_LEN) {
            throw new IllegalArgumentException("bad HKDF length " + length);
        }
        Mac mac = Mac.getInstance(HMAC);
        // A null or empty salt is replaced by a zero-filled array of the hash length.
        byte[] realSalt = (salt == null || salt.length == 0) ? new byte[HASH_LEN] : salt;
        mac.init(new SecretKeySpec(realSalt, HMAC));
        byte[] prk = mac.doFinal(ikm);
        mac.init(new SecretKeySpec(prk, HMAC));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        int done = 0;
        for (int i = 1; done < length; i++) {
            mac.update(block);
            if (info != null) {
                mac.update(info);
            }
            mac.update((byte) i);
            block = mac.doFinal();
            // The last block is cut to what is left; e.g. a length of 40 copies 32 bytes, then 8.
            int n = Math.min(block.length, length - done);
            System.arraycopy(block, 0, out, done, n);
            done += n;
        }
        return out;
    }
}
