package com.platform.usercenter.data

/** Trace records of the usercenter's network core. */
object CoreTechnologyTrace {
    private fun trace(eventId: String, message: String, tag: String): Map<String, String> =
        mapOf("logTag" to "core_technology", "eventId" to eventId, "message" to message, "tag" to tag)

    /** A reply that is not the JSON envelope. */
    @JvmStatic
    fun protocolFail(url: String, tag: String) = trace("protocol_fail", url, tag)

    @JvmStatic
    fun requestDetails(message: String, tag: String) = trace("request_details", message, tag)
}
