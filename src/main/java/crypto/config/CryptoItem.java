package crypto.config;

/**
 * One key of the crypto client: its name (the scene), key type, the protocol pattern it is used
 * with, whether it is renewed when it expires, and how long each key lives, in seconds.
 */
public class CryptoItem {
    private String name;
    private KeyType keyType = KeyType.EC;
    private ProtocolPattern cipher = ProtocolPattern.AES_GCM_NOPADDING_256;
    private boolean autoRefresh;
    private int expireSeconds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public KeyType getKeyType() {
        return keyType;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    public ProtocolPattern getCipher() {
        return cipher;
    }

    public void setCipher(ProtocolPattern cipher) {
        this.cipher = cipher;
    }

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public int getExpireSeconds() {
        return expireSeconds;
    }

    public void setExpireSeconds(int expireSeconds) {
        this.expireSeconds = expireSeconds;
    }
}
