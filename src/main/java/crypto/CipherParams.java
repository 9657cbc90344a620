package crypto;

/**
 * The parameters of a cipher setup: key, algorithm, key length, IV and salt.
 */
public interface CipherParams {
    String getAlgorithm();

    int getKeyLength();

    String getKey();

    byte[] getIv();

    byte[] getSalt();
}
