/*
 * Builds the attribute maps for storage trace events and leaves sending them to the caller.
 */
package com.platform.usercenter.ac.storage

/** Trace records of the account storage: backup, restore, clean and database faults. */
object StorageTechnologyTrace {
    /**
     * Every event shares logTag storage_technology and differs by eventId. For example,
     * backUp("ok", "x") gives eventId backup, message ok and tag x.
     */
    private fun trace(eventId: String, message: String, tag: String): Map<String, String> =
        mapOf("logTag" to "storage_technology", "eventId" to eventId, "message" to message, "tag" to tag)

    @JvmStatic
    fun backUp(message: String, tag: String) = trace("backup", message, tag)

    @JvmStatic
    fun restore(message: String, tag: String) = trace("restore", message, tag)

    @JvmStatic
    fun clean(message: String, tag: String) = trace("clean", message, tag)

    /**
     * Private clean has its own eventId, private_clean, distinct from clean.
     */
    @JvmStatic
    fun priClean(message: String, tag: String) = trace("private_clean", message, tag)

    @JvmStatic
    fun migrate(message: String, tag: String) = trace("migrate", message, tag)

    @JvmStatic
    fun listenerObserver(message: String, tag: String) = trace("listener_observer", message, tag)

    @JvmStatic
    fun sqlException(message: String, tag: String) = trace("sql_exception", message, tag)

    @JvmStatic
    fun ssoidException(message: String, tag: String) = trace("ssoid_exception", message, tag)
}
