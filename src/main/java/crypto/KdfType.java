/*
 * Lists the key-derivation types; HKDF256 is the only constant.
 */
package crypto;

public enum KdfType {
    HKDF256,
}
