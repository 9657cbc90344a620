package app.crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

/**
 * RSA encrypt/decrypt with a keystore key.
 */
public class RsaCipher {

  /**
   * Keys start null; encrypt and decrypt return null until initKeys has loaded them.
   */
  public RsaCipher() {}

  public static RsaCipher getInstance() {
    return InstanceHolder.get();
  }

  /**
   * Decrypt the ciphertext based on RSA.
   *
   * @param ciphertext the ciphertext to be decrypted
   */
  public String decrypt(String ciphertext) {
    // Returns null for a missing key, empty input, bad Base64 or any cipher failure, so null does
    // not tell these apart.
    if (privateKey == null || TextUtils.isEmpty(ciphertext)) {
      return null;
    }
    try {
      byte[] encryptedBytes = Base64.decode(ciphertext, Base64.DEFAULT);

      Cipher cipher = Cipher.getInstance(CipherSpecs.getTransformation());
      cipher.init(Cipher.DECRYPT_MODE, privateKey);
      byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
      // Decodes with the platform default charset, matching the getBytes call in encrypt.
      return new String(decryptedBytes);
    } catch (Exception unused) {
      return null;
    }
  }

  /**
   * Encrypt the plaintext based on RSA.
   *
   * @param plaintext the plaintext to be encrypted
   */
  public String encrypt(String plaintext) {
    if (publicKey == null || TextUtils.isEmpty(plaintext)) {
      return null;
    }
    try {
      byte[] clearBytes = plaintext.getBytes();
      Cipher cipher = Cipher.getInstance(CipherSpecs.getTransformation());
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);
      // DEFAULT flags add line breaks to the Base64 output; decrypt reads it back with the same
      // flags.
      return Base64.encodeToString(cipher.doFinal(clearBytes), Base64.DEFAULT);
    } catch (Exception unused) {
      return null;
    }
  }

  /**
   * Initialize RSA keys.
   *
   * @param context the context
   */
  public void initKeys(Context context) {
    // The keystore pair under the alias is reused across runs; a new pair is made only when the
    // alias is absent.
    if (!KeyConfig.getInstance().hasKey()) {
      KeyConfig.getInstance().createKey(context.getApplicationContext());
    }
    // If createKey failed, both loads yield null, and encrypt and decrypt then return null.
    publicKey = KeyConfig.getInstance().loadPublicKey();
    privateKey = KeyConfig.getInstance().loadPrivateKey();
  }

  /**
   * The public key is used to encrypt.
   */
  public PublicKey publicKey;

  /**
   * The private key is used to decrypt.
   */
  public PrivateKey privateKey;

  /**
   * Singleton Class holds a static instance of RsaCipher.
   */
  public static class InstanceHolder {

    public static RsaCipher instance = new RsaCipher();

    public static RsaCipher get() {
      return instance;
    }
  }
}
