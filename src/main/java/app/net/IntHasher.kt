/*
 * Hashes a single Int under a fixed seed. hash scrambles the key with mixKey, folds it into the
 * seed with mixHash, then combine xors in the byte length and applies shift-multiply rounds before
 * wrapping the result in a HashCode. All arithmetic wraps silently on 32-bit overflow.
 */
package app.net

/**
 * integer哈希
 *
 */
class IntHasher(private val seed: Int) {

    companion object {

        private fun combine(hash: Int, length: Int): HashCode {
            var hashTemp = hash
            hashTemp = hashTemp xor length
            hashTemp = (hashTemp xor hashTemp.ushr(16)) * -0x7a143595
            hashTemp = (hashTemp xor hashTemp.ushr(13)) * -0x3d4d51cb
            hashTemp = hashTemp xor hashTemp.ushr(16)
            return HashCode.create(hashTemp)
        }

        private fun mixHash(hash: Int, key: Int): Int {
            return Integer.rotateLeft(hash xor key, 13) * 5 + -0x19ab949c
        }

        private fun mixKey(key: Int): Int {
            return Integer.rotateLeft(key * -0x3361d2af, 15) * 461845907
        }
    }

    fun hash(key: Int): HashCode {
        // Fixed at 4, the byte size of one Int, and xored into the state before the final mixing.
        val length = 4
        var h = seed
        h = mixHash(h, mixKey(key))
        return combine(h, length)
    }
}
