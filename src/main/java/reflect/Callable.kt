/*
 * Declares a reflective callable that can be invoked positionally or by a parameter map, and that
 * exposes its parameters, return type and modifiers.
 */
package reflect

import kotlin.reflect.KAnnotatedElement

interface Callable<R>: KAnnotatedElement {
    fun call(vararg args: Any?): R

    fun callBy(args: Map<KParameter, Any?>): R

    val parameters: List<KParameter>

    val returnType: KType

    val typeParameters: List<Any?>

    val visibility: Visibility?

    val isAbstract: Boolean

    val isFinal: Boolean

    val isOpen: Boolean

    val isSuspend: Boolean
}
