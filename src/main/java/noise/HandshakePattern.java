package noise;

/**
 * The HandshakePattern enum class holds Noise Protocol Framework handshake pattern definitions
 */
public enum HandshakePattern {

    /**
     * Each constant needs a case in HandshakePatterns.getPatternTokens, otherwise lookups return
     * null.
     */
    NN,
    NK,
    KK,
    IK,
    IX;

}
