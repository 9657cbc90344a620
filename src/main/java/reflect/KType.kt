/*
 * Declares a type handle, used as Callable.returnType, with no members beyond the
 * annotated-element contract.
 */
package reflect

import kotlin.reflect.KAnnotatedElement

interface KType : KAnnotatedElement
