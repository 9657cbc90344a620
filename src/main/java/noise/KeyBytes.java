package noise;

import security.KeyMaterial;

/**
 * The KeyBytes class holds two key byte arrays
 */
public class KeyBytes implements KeyMaterial {

    /**
     * Both arrays stay null until assigned. The getters return these same arrays.
     */
    public byte[] firstKey = null;
    public byte[] secondKey = null;

    public KeyBytes() {
    }

    public byte[] getSecondKey() {
        return secondKey;
    }

    public byte[] getFirstKey() {
        return firstKey;
    }
}
