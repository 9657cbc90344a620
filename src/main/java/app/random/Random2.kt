package app.random

import java.io.Serializable
import platform.platformImplementations

/**
 * Base generator. Subclasses supply nextInt and nextBits, and the ranged nextLong is built on
 * those two.
 */
public abstract class Random2 {

    /** Returns a uniformly distributed random [Int] number. All random [Int] values are equally likely to be returned. */
    public abstract fun nextInt(): Int

    /** Returns a uniformly distributed random [Long] number. All random [Long] values are equally likely to be returned. */
    public open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    /**
     * Returns a random [Long] number between [from] (inclusive) and [until] (exclusive).
     * All numbers within the specified range are equally likely to be returned.
     */
    public open fun nextLong(from: Long, until: Long): Long {
        RandomHelper.checkRange(from, until)
        // If the range is wider than Long.MAX_VALUE, this subtraction overflows and n becomes
        // negative. The else branch below handles that case.
        val n = until - from

        if (n > 0) {
            var bits: Long
            // -n and n keeps only the lowest set bit of n, so it equals n only when n has exactly
            // one bit set.
            if ((-n and n) == n) { // n is a power of 2
                // nLong holds the low 32 bits of n and nInt the high 32 bits. Since n is a power
                // of two, exactly one of them is non-zero.
                val nLong = n.toInt()
                val nInt = (n ushr 32).toInt()
                bits = when {
                    // Used when n is below 2^32. The mask reads the bits as unsigned, so the
                    // result stays non-negative when n is 2^31. Example: n = 8 takes 3 bits,
                    // giving 0..7.
                    nLong != 0 -> {
                        // mask lower bits using the fact that nLong is a power of 2
                        nextBits(RandomHelper.fastLog2(nLong)).toLong() and 0xffff_ffffL
                    }
                    // Used when n is exactly 2^32. A full Int read as unsigned already covers 0 to
                    // 2^32-1.
                    nInt == 1 -> {
                        nextInt().toLong() and 0xffff_ffffL
                    }
                    else -> {
                        // Used when n is above 2^32. The random high bits are shifted up and a
                        // full unsigned low word is added. Example: n = 2^34 takes 2 high bits.
                        val nIntLog2 = RandomHelper.fastLog2(nInt)
                        (nextBits(nIntLog2).toLong() shl 32) + (nextInt().toLong() and 0xffff_ffffL)
                    }
                }

                return from + bits
            } else {
                // Rejection sampling. v is a non-negative 63-bit value. The sum overflows below
                // zero only when v lies in the last, incomplete block of n values. Keeping those
                // values would favour small results, so they are drawn again.
                do {
                    val v = (nextLong().ushr(1))
                    bits = v % n
                } while (v - bits + (n - 1) < 0)

                return from + bits
            }
        } else {
            // The range holds more than 2^63 values, so over half of all Long values fall inside
            // it and the loop ends quickly on average.
            var rnd: Long
            do {
                rnd = nextLong()
            } while (rnd !in from until until)

            return rnd
        }
    }

    /**
     * Every call goes to the platform implementation.
     */
    public companion object Default : Random2(), Serializable {
        private val implementation: Random2 = platformImplementations.defaultRandom()

        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)

        /** Returns a uniformly distributed random [Int] number. All random [Int] values are equally likely to be returned. */
        override fun nextInt(): Int = implementation.nextInt()

        /** Returns a uniformly distributed random [Long] number. All random [Long] values are equally likely to be returned. */
        override fun nextLong(): Long = implementation.nextLong()

        /**
         * Returns a random [Long] number between [from] (inclusive) and [until] (exclusive).
         * All numbers within the specified range are equally likely to be returned.
         */
        override fun nextLong(from: Long, until: Long): Long = implementation.nextLong(from, until)

        // serialization of Random.Default
        private fun writeReplace(): Any = DefaultSerialized

        /**
         * A deserialized Default resolves back to the single Default instance rather than
         * producing a copy.
         */
        private object DefaultSerialized : Serializable {
            private const val serialVersionUID: Long = 0L
            private fun readResolve(): Any = Default
        }

    }
    /**
     * Returns bitCount random bits.
     */
    abstract fun nextBits(bitCount : Int) : Int
}
