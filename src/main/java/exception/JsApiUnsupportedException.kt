package exception

/** A JS API call that this executor does not support. */
class JsApiUnsupportedException(message: String?) : BridgeException(message)
