/*
 * Declares a property as a Callable returning its value type, with no members of its own.
 */
package reflect

interface KProperty<V> : Callable<V>
