package app.support

/**
 * A [JvmClassContainer] for a Java class, used when Kotlin reflection is not available.
 */
internal class ClassWithoutReflection(override val jClass: Class<*>, moduleName: String) : JvmClassContainer {

    /**
     * Equality and hashCode use only jClass. moduleName is not stored, so it never affects either.
     */
    override fun equals(other: Any?): Boolean = other is ClassWithoutReflection && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = jClass.toString() + " (Kotlin reflection is not available)"
}
