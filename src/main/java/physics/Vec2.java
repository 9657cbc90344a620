package physics;

/**
 * A 2D column vector.
 */
public class Vec2 {

    /**
     * Fields are public and mutable; each operation changes this instance and returns it rather
     * than a new vector.
     */
    public float x, y;

    public Vec2() {
        this(0, 0);
    }

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }


    /**
     * Adds another vector to this one.
     *
     * @return {@code this} for chaining
     */
    public final Vec2 add(Vec2 another) {
        // Adding the vector to itself doubles it, since each component is read before it is
        // written.
        this.x += another.x;
        this.y += another.y;
        return this;
    }


    /**
     * Multiplies this vector by a scalar value.
     *
     * @return {@code this} for chaining
     */
    public final Vec2 scale(float value) {
        this.x *= value;
        this.y *= value;
        return this;
    }


    /**
     * Negates this vector.
     *
     * @return {@code this} for chaining
     */
    public final Vec2 negate() {
        x = -x;
        y = -y;
        return this;
    }


    /**
     * Sets this vector's values.
     *
     * @return {@code this} for chaining
     */
    public final Vec2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    /**
     * Copies both components, so later changes to that do not affect this vector.
     */
    public final Vec2 copyFrom(Vec2 that) {
        this.x = that.x;
        this.y = that.y;
        return this;
    }


    /**
     * Sets this vector's values to zero.
     */
    public final void setZero() {
        x = 0f;
        y = 0f;
    }


    /**
     * Subtracts another vector from this one.
     *
     * @return {@code this} for chaining
     */
    public final Vec2 subtract(Vec2 another) {
        // Subtracting the vector from itself leaves zero.
        this.x -= another.x;
        this.y -= another.y;
        return this;
    }


    /**
     * Pretty prints this vector.
     */
    @Override
    public final String toString() {
        return "(" + x + "," + y + ")";
    }

}
