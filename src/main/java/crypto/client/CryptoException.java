/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package crypto.client;

public class CryptoException extends Exception {

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(Throwable cause) {
        super(cause);
    }
}
