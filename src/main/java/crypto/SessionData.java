/*
 * Mutable session state behind the SessionState interface: alias, timestamp, protocol kind,
 * version and expiry, plus KeyMaterial and a SecretKey. isExpired compares Clock.now() with
 * expiry, so expiry must use the clock's units.
 */
package crypto;

import javax.crypto.SecretKey;

import crypto.config.ProtocolPattern;
import crypto.common.SessionState;
import util.Clock;

public class SessionData implements SessionState {
    public String alias;
    public long timestamp;
    public ProtocolPattern kind;
    public int version;
    public long expiry;
    public KeyMaterial keyMaterial;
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
    public void setTimestamp(long timeStamp) {
        this.timestamp = timeStamp;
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
        // The comparison is strict, so the session still counts as live when Clock.now() equals
        // expiry. Left at its default of 0, expiry makes any positive clock reading count as
        // expired.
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

    public KeyMaterial getKeyMaterial() {
        return keyMaterial;
    }

    public void setSecretKey(SecretKey secretKey) {
        this.secretKey = secretKey;
    }

    public void setKeyMaterial(KeyMaterial keyData) {
        this.keyMaterial = keyData;
    }
}
