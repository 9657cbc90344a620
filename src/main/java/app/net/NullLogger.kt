/*
 * Implements Logger as a do-nothing singleton: every method ignores its arguments and returns the
 * private enabled flag, which starts false and is never reassigned in the class.
 */
package app.net

class NullLogger private constructor() : Logger {

    private var enabled: Boolean = false

    companion object {

        /**
         * The private constructor makes this the only instance, created when the companion object
         * is initialized.
         */
        val instance: NullLogger = NullLogger()
    }

    override fun logVerbose(
        tag: String,
        format: String,
        throwable: Throwable?,
        vararg args: Any
    ): Boolean {
        return enabled
    }

    override fun logDebug(
        tag: String,
        format: String,
        throwable: Throwable?,
        vararg args: Any
    ): Boolean {
        return enabled
    }

    override fun logInfo(
        tag: String,
        format: String,
        throwable: Throwable?,
        vararg args: Any
    ): Boolean {
        return enabled
    }

    override fun logWarn(
        tag: String,
        format: String,
        throwable: Throwable?,
        vararg args: Any
    ): Boolean {
        return enabled
    }

    override fun logError(
        tag: String,
        format: String,
        throwable: Throwable?,
        vararg args: Any
    ): Boolean {
        return enabled
    }
}
