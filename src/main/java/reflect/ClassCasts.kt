/*
 * Adds a checked cast to KClass that throws ClassCastException naming the class when isInstance
 * fails.
 */
package reflect

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.cast(value: Any?): T {
    if (!isInstance(value)) throw ClassCastException("Value cannot be cast to $name")
    return value as T
}
