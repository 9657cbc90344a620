/*
 * Gives a DeclarationContainer access to its backing Java class through jClass.
 */
package app.support

import reflect.DeclarationContainer

internal interface JvmClassContainer : DeclarationContainer {
    val jClass: Class<*>
}
