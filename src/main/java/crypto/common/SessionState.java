package crypto.common;

import crypto.config.ProtocolPattern;

/**
 * The life data of a key session: its alias (the scene name), when it was made, its protocol
 * pattern, its version (bumped on each renewal) and its expiry (epoch milliseconds).
 */
public interface SessionState {
    long getTimestamp();

    void setTimestamp(long timestamp);

    String getAlias();

    void setAlias(String alias);

    ProtocolPattern getKind();

    void setKind(ProtocolPattern kind);

    int getVersion();

    void setVersion(int version);

    boolean isExpired();

    void setExpiry(long expiry);
}
