package physics;

/**
 * Use these static methods to scale and descale objects to convert between View and Physics domain
 */
public class PhysicsScale {

    /**
     * Time step of the world
     */
    public static float timeStep = 1f / 120f;
    /**
     * 允许的最小速度
     */
    public static final float MIN_MOVE_VELOCITY = 0.1f;
    /**
     * Threshold used by {@link #isBelowThreshold(float)}；默认为0.1
     */
    public static float threshold = MIN_MOVE_VELOCITY;

    /**
     * Number of pixels per meter -- EXTREMELY IMPORTANT
     */
    public static float pixelsPerMeter = 160.0f;

    /**
     * Takes a square root in Physics a value in the View Domain
     *
     * @param valueViewDomain The value in the View Domain to square root
     * @return The value in the Physics Domains after being square rooted
     */
    public static float sqrtScaled(float valueViewDomain) {
        // Example: input 4 gives 2 * 2.86 + 2.2141 = 7.9341. A negative input makes the square
        // root NaN, so the result is NaN.
        return MathUtil.sqrt(valueViewDomain) * 2.8600001f + 2.2141f;
    }

    /**
     * Checks if a value in the Physics Domain is lower than the given {@code threshold} limit
     *
     * @param number    The value to test
     * @return {@code true} if value is lower than {@code threshold}, {@code false} otherwise
     */
    public static boolean isBelowThreshold(float number) {
        // Strict comparison: a value equal to threshold does not count as below it.
        return number < threshold;
    }

    /**
     * Converts a value in the Physics Domain to the Pixel Domain
     *
     * @param valueMeters The value to convert
     * @return The results of conversion
     */
    public static float toPixels(float valueMeters) {
        return valueMeters * pixelsPerMeter;
    }

    /**
     * Converts a value in the Pixel Domain to the Physics Domain
     *
     * @param valuePixels The value to convert
     * @return The results of conversion
     */
    public static float toMeters(float valuePixels) {
        return valuePixels / pixelsPerMeter;
    }

    /**
     * Set the prescale value for the Physics Engine
     *
     * @param density The prescale value to use
     */
    public static void setZoom(float density) {
        // Example: density 2.0 gives 2.0 * 55 + 0.5 = 110.5 pixels per meter, replacing the
        // default 160.
        pixelsPerMeter = density * 55.0f + 0.5f;
        // Must follow the line above, since toMeters divides by the new pixelsPerMeter; at 110.5
        // the threshold becomes about 0.0009.
        threshold = toMeters(MIN_MOVE_VELOCITY);
    }

    /**
     * Sets the time step used by the world
     *
     * @param timeStep The time step to use
     */
    public static void setTimeStep(float timeStep) {
        PhysicsScale.timeStep = timeStep;
    }

}
