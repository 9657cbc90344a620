/*
 * Declares a reflective function, adding external, infix, inline and operator flags to Callable.
 */
package reflect

interface KFunction<R>: Callable<R>, Function<R> {
    val isExternal: Boolean

    val isInfix: Boolean

    val isInline: Boolean

    val isOperator: Boolean

    override val isSuspend: Boolean
}
