package app.net

/**
 * A failed condition is reported through the logger, so callers keep running whatever the
 * condition was.
 */
internal object Preconditions2 {
    // A failed condition is only logged, never thrown.
    fun require(condition: Boolean, errorMessage: Any) {
        if (!condition) {
            // The exception is built only to carry the message and a stack trace into the log.
            val exception = IllegalArgumentException(errorMessage.toString())
            TrackUtils.getLogger().d("Preconditions", exception.localizedMessage, exception)
        }
    }
}
