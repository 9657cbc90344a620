/*
 * Lists the four visibility levels that Callable.visibility can hold besides null.
 */
package reflect

enum class Visibility { PUBLIC, PROTECTED, INTERNAL, PRIVATE }
