/*
 * Wraps an Int hash value in the abstract HashCode type; create always returns the serializable
 * IntHashCode subclass, which exposes the value through hash.
 */
package app.net

import java.io.Serializable

/**
 * 哈希代码类
 *
 */
@Suppress("PMD")
abstract class HashCode {

    companion object {

        fun create(hash: Int): HashCode {
            return IntHashCode(hash)
        }
    }

    abstract val hash: Int

    class IntHashCode constructor(override val hash: Int) : HashCode(), Serializable {

        companion object {

            private const val serialVersionUID = 0L
        }
    }
}
