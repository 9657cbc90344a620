/*
 * Same SessionState fields and expiry rule as SessionData, but it holds only a SecretKey and no
 * KeyMaterial.
 */
package crypto;

import javax.crypto.SecretKey;

import crypto.config.ProtocolPattern;
import crypto.common.SessionState;
import util.Clock;

public class SessionInfo implements SessionState {
    public String alias;
    public long timestamp;
    public ProtocolPattern kind;
    public long expiry;
    public int version;
    public SecretKey secretKey;

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public ProtocolPattern getKind() {
        return kind;
    }

    @Override
    public void setKind(ProtocolPattern kind) {
        this.kind = kind;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public boolean isExpired() {
        // Strict comparison: a session is expired only once Clock.now() passes expiry, and an
        // unset expiry of 0 expires at any positive reading.
        return Clock.now() > expiry;
    }

    @Override
    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    public SecretKey getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(SecretKey secretKey) {
        this.secretKey = secretKey;
    }
}
