/*
 * Offers a route to registered handlers in order, stopping at the first that returns true; false
 * means no handler took it.
 */
package webview.bridge

import android.content.Context
import app.web.router.RouterData
import web.bridge.RouteHandler

/**
 * 路由代理，将向多个实体投送路由请求
 */
class RouterInterceptorChain: RouteHandler {
    private val interceptors = arrayListOf<RouteHandler>()

    override fun launch(context: Context, router: RouterData): Boolean {
        interceptors.forEach {
            if (it.launch(context, router)) {
                return true
            }
        }
        return false
    }

    /**
     * Inserting at index 0 means the most recently added handler is asked first.
     */
    fun addInterceptorFirst(routerInterceptor: RouteHandler){
        interceptors.add(0, routerInterceptor)
    }
}
