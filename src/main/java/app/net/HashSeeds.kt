/*
 * Supplies one shared IntHasher with seed 0, held in the nested SeedHolder object.
 */
package app.net

/**
 * 哈希值种子
 *
 */
internal object HashSeeds {
    val hasher: IntHasher
        get() = SeedHolder.defaultHasher

    object SeedHolder {
        val defaultHasher: IntHasher = IntHasher(0)
    }
}
