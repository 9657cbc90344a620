/*
 * Adds an integer arity property to Kotlin's Function type for implementers.
 */
package app.support

interface ArityFunction<R> : Function<R> {
    val arity: Int
}
