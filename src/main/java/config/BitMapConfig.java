/*
 * Holds two public boolean flags, sendToDcc and sendToAi, set directly or through the two-argument
 * constructor. The no-argument constructor leaves both false, and toString prints both.
 */
package config;

public class BitMapConfig {
    public boolean sendToDcc;

    public boolean sendToAi;

    public BitMapConfig() {
    }

    public boolean getSendToAi() {
        return sendToAi;
    }

    public boolean getSendToDcc() {
        return sendToDcc;
    }

    @Override
    public String toString() {
        return "BitMapConfig{" +
                "sendToDcc=" + sendToDcc +
                ", sendToAI=" + sendToAi +
                '}';
    }

    public BitMapConfig(boolean sendToDcc, boolean sendToAI) {
        this.sendToDcc = sendToDcc;
        this.sendToAi = sendToAI;
    }
}
