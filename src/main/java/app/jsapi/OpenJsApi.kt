package app.jsapi

import com.heytap.webpro.jsapi.BaseJsApiExecutor

/**
 * All behaviour comes from BaseJsApiExecutor; this class only binds it to "open".
 */
@JsApiMapping(method = "open")
class OpenJsApi : BaseJsApiExecutor()
