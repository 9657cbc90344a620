package app.jsapi

/**
 * Binds an executor class, or a method of the page's host, to the JS API name "product.method".
 * uiThread tells whether the call runs on the main thread.
 */
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsApiMapping(val method: String, val product: String = "", val uiThread: Boolean = true)
