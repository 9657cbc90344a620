/*
 * Maps each HandshakePattern constant to a fixed token array and checks pattern names for a PSK
 * marker.
 */
package noise;

/**
 * Handshake Pattern constants
 */
public class HandshakePatterns {

    // Token sequences for each handshake pattern
    public static final short[] nnTokens = { -1, -1, 2, 255, 2, 3 };
    public static final short[] nkTokens = { -1, 1, 2, 4, 255, 2, 3 };
    public static final short[] kkTokens = { 1, 1, 2, 4, 6, 255, 2, 3, 5 };
    public static final short[] ikTokens = { -1, 1, 2, 4, 1, 6, 255, 2, 3, 5 };
    public static final short[] ixTokens = { -1, -1, 2, 1, 255, 2, 3, 5, 1, 4 };

    /**
     * True only when the enum constant's name contains the text PSK.
     */
    public static boolean isPsk(HandshakePattern mode) {
        return mode.name().contains("PSK");
    }

    /**
     * Get Pattern Tokens
     *
     * @param mode to get
     * @return tokens
     */
    public static short[] getPatternTokens(HandshakePattern mode) {

        // Returns the shared static array, not a copy, so writing into it changes it for every
        // later caller; a constant with no case yields null.
        switch(mode) {
            case NN: return nnTokens;
            case NK: return nkTokens;
            case KK: return kkTokens;
            case IK: return ikTokens;
            case IX: return ixTokens;
            default: return null;
        }
    }
}
