package com.heytap.webview.extension.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.web.router.RouterData
import com.heytap.webview.extension.fragment.WebExtFragment
import web.bridge.ActivityRouteHandler
import webview.bridge.RouterInterceptorChain

/**
 * Opens a WebExt page in a new activity: the URI, its page fragment and host activity go through
 * the route handlers.
 */
class WebExtRouter {
    private var uri: Uri? = null
    private val ext = Bundle()
    private var fragment: Class<out WebExtFragment> = DefaultStyleFragment::class.java
    private var activity: Class<out FragmentActivity> = WebExtActivity::class.java

    fun setUri(uri: Uri) = apply { this.uri = uri }

    fun addExt(bundle: Bundle?) = apply { bundle?.let { ext.putAll(it) } }

    fun setFragment(fragment: Class<out WebExtFragment>, activity: Class<out FragmentActivity>) = apply {
        this.fragment = fragment
        this.activity = activity
    }

    fun startUrl(context: Context): Boolean {
        val target = uri ?: return false
        val flag = if (context is android.app.Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK
        val chain = RouterInterceptorChain()
        chain.addInterceptorFirst(ActivityRouteHandler())
        return chain.launch(context, RouterData(target, fragment, activity, ext, flag))
    }
}
