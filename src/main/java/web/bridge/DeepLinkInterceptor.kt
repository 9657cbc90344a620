/*
 * Takes over any URI that NetworkUtil does not class as a web URI and starts it through the router
 * from the bridge's activity. Web URIs return false, meaning not handled. A failed launch is
 * logged and also returns false, so a broken deep link falls back to default handling.
 */
package web.bridge

import android.net.Uri
import app.jsbridge.BridgeContext
import app.log.LogFacade
import app.util.NetworkUtil
import app.web.router.RouterBuilder

class DeepLinkInterceptor : UrlInterceptor {

    override fun shouldOverrideUrl(
        fragment: BridgeContext,
        oldUri: Uri,
        newUri: Uri
    ): Boolean = if (NetworkUtil.isWebUri(newUri)) {
        false
    } else {
        try {
            RouterBuilder()
                .setUri(newUri)
                .start(fragment.activity)
            true
        } catch (e: Exception) {
            LogFacade.errorWithThrowables(
                DeepLinkInterceptor::class.java.simpleName,
                "intercept startDeepLink failed! url=$newUri", e
            )
            false
        }
    }
}
