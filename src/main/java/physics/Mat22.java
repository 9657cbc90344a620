package physics;

/**
 * A 2-by-2 matrix. Stored in column-major order.
 * <p>
 * This class contains no polymorphic methods, so you can safely attach resettable/poolable behavior through subclassing.
 */
public class Mat22 {

    public final Vec2 col1 = new Vec2(), col2 = new Vec2();

    /**
     * Multiplies a matrix and a vector, and writes the result into the specified vector.
     *
     * @param A   The matrix to multiply.
     * @param v   The vector to multiply.
     * @param out The vector to contain the result.
     */
    public static final void multiply(Mat22 A, Vec2 v, Vec2 out) {
        out.x = (A.col1.x * v.x) + (A.col2.x * v.y);
        out.y = (A.col1.y * v.x) + (A.col2.y * v.y);
    }

    /**
     * Invert this matrix.
     *
     * @return {@code this}, for chaining.
     */
    public final Mat22 invert() {
        // All four entries are read first because the writes below overwrite them in place.
        float a = this.col1.x, b = this.col2.x, c = this.col1.y, d = this.col2.y;
        float det = a * d - b * c;
        // A singular matrix leaves det at zero, so every entry becomes zero instead of failing on
        // a division by zero.
        if (det != 0.0f) {
            det = 1.0f / det;
        }
        this.col1.x = det * d;
        this.col2.x = -det * b;
        this.col1.y = -det * c;
        this.col2.y = det * a;

        return this;
    }
}
