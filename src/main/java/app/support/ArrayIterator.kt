/*
 * Walks the array in index order, keeping its position in index.
 */
package app.support

/**
 * An [Iterator] over an object array.
 */
class ArrayIterator<T>(val array: Array<T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed next() leaves the position unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
