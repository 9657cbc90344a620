package app.jsapi

import app.jsbridge.BridgeContext
import jsbridge.JsApi
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import app.log.LogFacade
import mapping.JsApiMapping

@JsApiMapping(method = "report")
class ReportJsApi : JsApi {
    override fun execute(
        fragment: BridgeContext,
        apiArguments: JsApiParams,
        callback: JsApiCallback
    ) {
        // Arguments are only logged at debug level; the caller always gets success.
        LogFacade.debug("report", apiArguments.toString())
        callback.successWithDefaults()
    }
}
