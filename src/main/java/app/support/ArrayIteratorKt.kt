package app.support

/**
 * Returns an [Iterator] over the elements of the given array.
 */
fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
