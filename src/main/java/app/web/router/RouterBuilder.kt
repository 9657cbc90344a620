package app.web.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.util.NetworkUtil
import com.heytap.webpro.core.WebProFragment
import web.bridge.ActivityRouteHandler
import webview.bridge.RouterInterceptorChain

/**
 * Opens a URI: a web page in a web container activity (through the route handlers), any other
 * URI as a deep link to the app that handles it.
 */
class RouterBuilder {
    private var uri: Uri? = null

    fun setUri(uri: Uri) = apply { this.uri = uri }

    fun start(context: Context) {
        val target = uri ?: throw IllegalStateException("no uri")
        if (NetworkUtil.isWebUri(target)) {
            val chain = RouterInterceptorChain()
            chain.addInterceptorFirst(ActivityRouteHandler())
            chain.launch(context, RouterData(target, WebProFragment::class.java, ViewCacheFragment::class.java, Bundle(), 0))
        } else {
            context.startActivity(Intent(Intent.ACTION_VIEW, target))
        }
    }
}
