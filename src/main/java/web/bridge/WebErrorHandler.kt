/*
 * Receives HTTP error codes with descriptions, and SSL errors, each along with its BridgeContext.
 */
package web.bridge

import android.net.http.SslError
import app.jsbridge.BridgeContext

interface WebErrorHandler {

    fun onHttpError(fragment: BridgeContext, errorCode: Int, description: String)

    fun onSslError(fragment: BridgeContext, error: SslError)
}
