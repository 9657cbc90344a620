/*
 * Verification result whose public fields start as invalid with a null payload; there are no
 * setters, so the fields are set directly.
 */
package crypto;

import crypto.common.VerificationResult;

public class ValidatedPayload implements VerificationResult {
    public boolean valid = false;
    public byte[] payload = null;

    public byte[] getPayload() {
        return payload;
    }

    public boolean isValid() {
        return valid;
    }
}
