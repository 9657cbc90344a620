package physics;

public class MathUtil {

    /**
     * Square root computed with StrictMath.sqrt(), in single precision.
     *
     * @param value the value to square root
     * @return the square root
     */
    public static float sqrt(float value) {
        return (float) StrictMath.sqrt(value);
    }

    public static float abs(float x) {
        // Zero and NaN take the negative branch, so abs(0f) returns -0f.
        return x > 0 ? x : -x;
    }

    public static float min(float a, float b) {
        return a < b ? a : b;
    }
}
