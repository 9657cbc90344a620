package web.bridge

import android.net.Uri
import app.jsbridge.BridgeContext

/**
 * Lets a change from oldUri to newUri be handled outside the page.
 */
interface UrlInterceptor {

    /**
     * @return true : the hosted url has been already handled
     */
    fun shouldOverrideUrl(fragment: BridgeContext, oldUri: Uri, newUri: Uri): Boolean
}
