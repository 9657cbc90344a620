/*
 * Declares a receiver-less property, readable through get(), by invocation, or through its
 * Accessor0 getter.
 */
package reflect

interface KProperty0<V> : KProperty<V>, Function0<V> {
    fun get(): V

    val getter: Accessor0<V>

    interface Accessor0<V> : KFunction<V>, Function0<V>
}
