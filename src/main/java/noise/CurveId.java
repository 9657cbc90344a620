package noise;

/**
 * The CurveId enum class holds Noise Diffie-Hellman curve definitions
 */
public enum CurveId {

    /**
     * getName returns the lowercase curve name used as its identifier.
     */
    SECP256R1("secp256r1");

    private final String mName;

    CurveId(String name) {
        mName = name;
    }

    /**
     * Get Name
     *
     * @return id name
     */
    public String getName() {
        return mName;
    }

}
