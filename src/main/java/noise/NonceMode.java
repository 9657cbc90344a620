package noise;

/**
 * The NonceMode enum class holds nonce mode definitions
 */
public enum NonceMode {

    /**
     * Ordinals follow declaration order, so reordering constants changes ordinal() values.
     */
    DEFAULT,
    EXPLICIT_NONCE,
    RANDOM_IV,
    TIME_XOR_IV;
}
