/*
 * Logs HTTP errors with their code and description, and SSL errors as text, at debug level under
 * one tag. It takes no other action.
 */
package web.bridge

import android.net.http.SslError
import app.jsbridge.BridgeContext
import app.log.LogFacade

class DefaultErrorHandler : WebErrorHandler {

    override fun onHttpError(fragment: BridgeContext, errorCode: Int, description: String) {
        LogFacade.debug(TAG, "error-code: $errorCode, description: $description")
    }

    override fun onSslError(fragment: BridgeContext, error: SslError) {
        LogFacade.debug(TAG, error.toString())
    }

    companion object {
        private const val TAG = "DefaultErrorHandler"
    }
}
