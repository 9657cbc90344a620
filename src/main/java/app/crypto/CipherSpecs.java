package app.crypto;

import android.os.Build;

/**
 * Cipher specs.
 */
public class CipherSpecs {

  /** The default provider is "AndroidKeyStore" in the context of Android Keystore. */
  public static String keyStoreProvider = "AndroidKeyStore";
  /** Key algorithm. */
  public static String keyAlgorithm = "RSA";
  /** Transformation for API level 23 and above. */
  public static String oaepTransformation = "RSA/ECB/OAEPPadding";
  /** Transformation for API levels below 23. */
  public static String pkcs1Transformation = "RSA/ECB/PKCS1Padding";

  /**
   * Get transformation.
   *
   * @return String
   */
  public static String getTransformation() {
    // This must match the padding the key was generated with. KeyConfig.createKey splits at API 23
    // in the same way: OAEP at 23 and above, PKCS1 below.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? oaepTransformation : pkcs1Transformation;
  }
}
