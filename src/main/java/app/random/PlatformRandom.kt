/*
 * Adapts a java.util.Random supplied by the subclass to Random2, fetching it again for every
 * nextInt, nextLong and nextBits call.
 */
package app.random

public abstract class PlatformRandom : Random2() {

    /** Returns a [java.util.Random] instance associated with this PlatformRandom. */
    public abstract fun getRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int = RandomHelper.takeUpperBits(getRandom().nextInt(), bitCount)

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextLong(): Long {
        return getRandom().nextLong()
    }

}
