/*
 * Mutable holder for nonce, salt and key bytes. The setters store the given array references and
 * the getters return them without copying, so later changes to an array show through. The fields
 * are also public.
 */
package crypto;

public class KeyMaterial {
    public byte[] nonce;
    public byte[] salt;
    public byte[] key;

    public byte[] getNonce() {
        return nonce;
    }

    public byte[] getSalt() {
        return salt;
    }

    public byte[] getKey() {
        return key;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }

    public void setKey(byte[] key) {
        this.key = key;
    }
}
