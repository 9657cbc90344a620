package exception

/** A JS API call that can't be carried out; its message goes back to the page. */
open class BridgeException(message: String?) : Exception(message)
