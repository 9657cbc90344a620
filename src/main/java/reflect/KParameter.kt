/*
 * Declares a parameter handle, used as the key type of the argument map in callBy.
 */
package reflect

import kotlin.reflect.KAnnotatedElement

interface KParameter : KAnnotatedElement {}
