/*
 * Chains IRouterInterceptors so that the first one claiming a route stops the search; with no
 * interceptors, or none claiming it, intercept returns false.
 */
package com.heytap.webview.extension

import android.content.Context

import com.heytap.webview.extension.activity.RouterData
import com.heytap.webview.extension.config.IRouterInterceptor

import java.util.ArrayList

/**
 * @Desc IRouterInterceptor集合类
 */
class RouterInterceptorGroup : IRouterInterceptor {

    private val routerInterceptors: MutableList<IRouterInterceptor>

    fun add(routerInterceptor: IRouterInterceptor) {
        // Inserting at index 0 makes the most recently added interceptor run first.
        routerInterceptors.add(0, routerInterceptor)
    }

    override fun intercept(context: Context, router: RouterData): Boolean {
        for (interceptor in routerInterceptors) {
            if (interceptor.intercept(context, router)) {
                return true
            }
        }
        return false
    }

    init {
        routerInterceptors = ArrayList()
    }
}
