package device

/**
 * The body of the cloud's device-list request: the first page of the user's bound devices.
 */
object DeviceList {
    private const val PAGE_SIZE = 100

    fun get(): Map<String, Any> = hashMapOf("current" to 1, "size" to PAGE_SIZE)
}
