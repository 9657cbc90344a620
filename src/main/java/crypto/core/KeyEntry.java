package crypto.core;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.Arrays;

import javax.crypto.KeyAgreement;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import crypto.CipherSuite;
import crypto.KeyMaterial;
import crypto.SessionData;
import crypto.config.CryptoItem;
import util.Base64Codec;
import util.Clock;

/**
 * One key of a scene as the crypto client holds it: the session data (alias, version, times,
 * protocol pattern), the EC key pair, and in its key material the HKDF salt of this key and, once
 * agreed, the derived AES key with the peer it was agreed with.
 */
public class KeyEntry extends SessionData {

    private final CryptoItem item;
    private final KeyPair keyPair;
    private PublicKey agreedPeer;

    KeyEntry(CryptoItem item, KeyPair keyPair, int version, byte[] salt) {
        this.item = item;
        this.keyPair = keyPair;
        setAlias(item.getName());
        setKind(item.getCipher());
        setVersion(version);
        long now = Clock.now();
        setTimestamp(now);
        setExpiry(now + item.getExpireSeconds() * 1000L);
        KeyMaterial material = new KeyMaterial();
        material.setSalt(salt);
        setKeyMaterial(material);
    }

    public CryptoItem getItem() {
        return item;
    }

    public long getExpiry() {
        return expiry;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }

    /** The public key, X.509 encoded, in Base64: what the peer needs to agree the same key. */
    public String getPublicKeyBase64() {
        return Base64Codec.encode(keyPair.getPublic().getEncoded());
    }

    public String getSaltBase64() {
        return Base64Codec.encode(getKeyMaterial().getSalt());
    }

    /**
     * The symmetric key shared with the peer: ECDH of this key's private half with the peer's
     * public key, then HKDF-SHA256 with this key's salt and the scene name as info, to the key
     * length of the scene's cipher suite. The last agreement is kept (secretKey, keyMaterial.key).
     */
    public synchronized SecretKey agree(PublicKey peer) throws GeneralSecurityException {
        if (getSecretKey() != null && peer.equals(agreedPeer)) {
            return getSecretKey();
        }
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(keyPair.getPrivate());
        agreement.doPhase(peer, true);
        byte[] shared = agreement.generateSecret();
        CipherSuite suite = item.getCipher().getCipherSuite();
        byte[] okm = Hkdf.derive(getKeyMaterial().getSalt(),
                shared, item.getName().getBytes(StandardCharsets.UTF_8), suite.getKeyLength());
        Arrays.fill(shared, (byte) 0);
        getKeyMaterial().setKey(okm);
        setSecretKey(new SecretKeySpec(okm, suite.getKeyType().getAlgorithm()));
        agreedPeer = peer;
        return getSecretKey();
    }
}
