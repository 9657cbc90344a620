package crypto.common;

/**
 * The outcome of opening a protected payload: whether it checked out, and the payload if so.
 */
public interface VerificationResult {
    boolean isValid();

    byte[] getPayload();
}
