/*
 * Declares a property read from a receiver of type T, through get, by invocation, or through its
 * Accessor1 getter.
 */
package reflect

interface KProperty1<T, V>: KProperty<V>, Function1<T, V> {
    operator fun get(receiver: T): V

    val getter: Accessor1<T, V>

    interface Accessor1<T, V>: KFunction<V>, Function1<T, V>
}
