/*
 * Declares a class handle with two nullable names and the instance test that cast relies on.
 */
package reflect

import kotlin.reflect.KAnnotatedElement
import kotlin.reflect.KDeclarationContainer

interface KClass<T>: KDeclarationContainer, KAnnotatedElement {
    val name: String?

    val qualifiedName: String?

    fun isInstance(value: Any?): Boolean
}
