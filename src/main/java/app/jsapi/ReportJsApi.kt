/*
 * Handles "report" by passing the string form of the call's arguments to LogFacade.debug, then
 * always answering success.
 */
package app.jsapi

import app.jsbridge.BridgeContext
import app.jsbridge.JsApiExecutor
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import app.log.LogFacade

@JsApiMapping(method = "report")
class ReportJsApi : JsApiExecutor {
    override fun execute(
        fragment: BridgeContext,
        apiArguments: JsApiParams,
        callback: JsApiCallback
    ) {
        LogFacade.debug("report", apiArguments.toString())
        callback.success()
    }
}
