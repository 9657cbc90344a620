/*
 * Hashes a DUID into a bucket in [0, 100000); abs turns a negative remainder such as -56789 into
 * 56789, and any exception gives bucket 0.
 */
package app.net

import kotlin.math.abs

/**
 * DUID 哈希分流
 */
object DuidBucketer {

    /**
     * DUID分流接口，返回 [0, 100000) 内的分桶值
     */
    fun computeBucket(duid: String): Int {
        return try {
            HashSeeds.hasher.hash(duid.hashCode()).hash % 100000
        } catch (e: Exception) {
            0
        }.let { abs(it) }
    }
}
