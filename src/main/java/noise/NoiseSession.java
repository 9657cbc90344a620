/*
 * Mutable session record behind the SessionState interface: a name, a protocol pattern, a counter,
 * a CipherStatePair and start and expiry times, all set and read through plain accessors.
 */
package noise;

import security.ProtocolPattern;
import security.SessionState;
import util.Clock;

public class NoiseSession implements SessionState {

    public String name;
    public ProtocolPattern pattern;
    public int count;
    public CipherStatePair keyPair;
    public long startTime;
    public long expiryTime;

    public NoiseSession(){
    }

    @Override
    public long getStartTime() {
        return startTime;
    }
    @Override
    public void setName(String name) {
        this.name = name;
    }
    @Override
    public void setStartTime(long time) {
        this.startTime = time;
    }
    @Override
    public ProtocolPattern getPattern() {
        return pattern;
    }
    @Override
    public void setPattern(ProtocolPattern pattern) {
        this.pattern = pattern;
    }
    @Override
    public int getCount() {
        return count;
    }
    @Override
    public boolean isExpired() {
        // Expired once Clock.now() passes expiryTime, so expiryTime must use the same units as
        // Clock.now(); until setExpiryTime is called it is 0 and any positive clock reading counts
        // as expired.
        return Clock.now() > expiryTime;
    }
    @Override
    public void setExpiryTime(long expiry) {
        this.expiryTime = expiry;
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public void setCount(int count) {
        this.count = count;
    }

    public CipherStatePair getKeyPair() {
        return keyPair;
    }
    public void setKeyPair(CipherStatePair keyPair) {
        this.keyPair = keyPair;
    }
}
