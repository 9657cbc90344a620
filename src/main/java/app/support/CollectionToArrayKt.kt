package app.support

/**
 * Copies the elements of [collection] into a new array, coping with a size that changes while iterating.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    // Estimate size of array; be prepared to see more or fewer elements
    val size = collection.size
    // Both an empty collection and an iterator with nothing to give return the shared EMPTY array.
    if (size != 0) {
        val it = collection.iterator()
        if (it.hasNext()) {
            var r = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                // The iterator may yield more or fewer elements than the size read above.
                r[i++] = it.next()
                if (i >= r.size) {
                    if (!it.hasNext()) {
                        // The estimate was exact, so the array is returned without a copy.
                        return r
                    }
                    // Grow array by 50%
                    var cap = i * 3 + 1 ushr 1
                    // ushr 1 treats i*3+1 as unsigned, so cap is about 1.5i (i=10 gives 15) until
                    // i*3+1 passes 2^32. Past that it wraps to at most i and is clamped, or fails
                    // once i is already at the limit.
                    if (cap <= i) {
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        cap = Int.MAX_VALUE - 2
                    }
                    r = r.copyOf(cap)
                } else if (!it.hasNext()) {
                    // Fewer elements than estimated: trim to the count actually seen.
                    return r.copyOf(i)
                }
            }
        }
    }
    return EMPTY
}

/**
 * Copies the elements of [collection] into [generics] when it is large enough, otherwise into a new array
 * of the same component type. A slot after the last element of [generics] is set to null.
 */
fun <T> toArray(collection: Collection<*>, generics: Array<T?>?): Array<T?> {
    // A null target throws even when the collection is empty.
    if (generics == null) {
        throw NullPointerException()
    }
    // For efficiency, estimate size of array, but be prepared to see
    // more or fewer elements returned by iterator.
    val size = collection.size
    if (size != 0) {
        val it = collection.iterator()
        if (it.hasNext()) {
            @Suppress("UNCHECKED_CAST")
            var r: Array<T?> =
                if (size <= generics.size)
                    // The caller's array is filled in place when the estimate fits.
                    generics
                else java.lang.reflect.Array.newInstance(generics.javaClass.getComponentType(), size) as Array<T?>
            var i = 0
            while (true) {
                @Suppress("UNCHECKED_CAST")
                r[i++] = it.next() as T
                if (i >= r.size) {
                    if (!it.hasNext()) {
                        return r
                    }
                    // Grow array by 50%
                    var cap = i * 3 + 1 ushr 1
                    if (cap <= i) {
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        cap = Int.MAX_VALUE - 2
                    }
                    // After growing, r is a copy and no longer generics.
                    r = r.copyOf(cap)
                } else if (!it.hasNext()) {
                    if (r === generics) {
                        // A null goes in the slot after the last element when the caller's array
                        // has room. With i equal to generics.size this branch is not reached.
                        generics[i] = null
                        return generics
                    }
                    return r.copyOf(i)
                }
            }
        }
    }
    // Empty collection: the caller's array is returned with slot 0 set to null, if it has one.
    if (generics.isNotEmpty()) {
        generics[0] = null
    }
    return generics
}

/**
 * Shared by every call that sees an empty collection; callers all get the same instance.
 */
@JvmField
val EMPTY = arrayOfNulls<Any>(0)
