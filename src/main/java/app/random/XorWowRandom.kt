/*
 * Produces Ints from five xorshift state words plus an addend that grows by 362437 per call,
 * returning the shifted word plus that addend.
 */
package app.random

import java.io.Serializable

internal class XorWowRandom(private var x: Int, private var y: Int, private var z: Int, private var w: Int, private var v: Int, private var addend: Int) : Random2(), Serializable {
    init {
        require(x or y or z or w or v != 0) { "Initial state must have at least one non-zero element." }
        // The first value a caller sees is the 65th output of this state.
        repeat(64) { nextInt() }
    }

    /**
     * x is seed1 and v is its complement, so one of them is nonzero and require always passes.
     */
    internal constructor(seed1: Int, seed2: Int) : this(seed1, seed2, 0, 0, seed1.inv(), seed1 shl 10 xor (seed2 ushr 4))

    override fun nextBits(bitCount: Int): Int =
        RandomHelper.takeUpperBits(nextInt(), bitCount)

    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1) xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return t + addend
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
