/*
 * Default web fragment style that keeps a toolbar and serves the page's open, close and title JS
 * APIs. Its context must implement IFragmentHostInterface, captured in onAttach: open either
 * pushes a new fragment onto that host or launches a new activity via WebExtRouter, and close pops
 * fragments from it. Page titles reach the toolbar unless a non-blank DefaultStyle.title argument
 * was given, and toolbar updates do nothing until setToolbar supplies one.
 */
package com.heytap.webview.extension.activity

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.heytap.nearx.uikit.widget.NearToolbar
import com.heytap.webview.extension.fragment.WebExtFragment
import app.jsbridge.JsApiCallback as IJsApiCallback
import app.jsapi.JsApiMapping as JsApi
import app.jsbridge.JsApiParams as JsApiObject
import com.heytap.webview.extension.jsapi.common.executor.InnerOpenExecutor
import com.heytap.webview.extension.utils.FragmentUtil

/**
 * @Desc WebExtFragment默认实现
 */
open class BaseStyleFragment : WebExtFragment() {

    private var toolbar: NearToolbar? = null

    private lateinit var fragmentHost: IFragmentHostInterface

    private var titleSetByUser = false

    /**
     * True when no specific activity is required, or when the current activity is exactly that
     * class; a subclass does not match.
     */
    private fun fit(activityClass: Class<out FragmentActivity>?, activity: FragmentActivity): Boolean {
        return activityClass == null || activityClass == activity.javaClass
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is unchecked, so attaching to a context that does not implement
        // IFragmentHostInterface throws ClassCastException.
        fragmentHost = context as IFragmentHostInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A title argument that is missing, empty or whitespace-only leaves titleSetByUser false,
        // so page titles may then replace the toolbar title.
        titleSetByUser = arguments?.getString("DefaultStyle.title")?.trim()
                .isNullOrEmpty().not()
    }

    /**
     * @Desc 更新title
     */
    override fun onReceivedTitle(title: String?) {
        if (titleSetByUser.not() && title?.isNotEmpty() == true) {
            toolbar?.title = title
        }
    }

    /**
     * JSAPI入口
     */
    @JsApi(method = "open")
    open fun open(data: JsApiObject, callback: IJsApiCallback) {
        activity?.let {
            InnerOpenExecutor(this, data, callback)
                    .onNetworkUri { uri, style, ext ->
                        val fragmentClass = FragmentUtil.findFragmentClass(style) ?: FragmentUtil.defaultFragmentClass()
                        val activityClass = FragmentUtil.getActivityClass(fragmentClass)
                        // A new activity is started when the page asks for main, or when the
                        // target fragment needs a different activity than this one; otherwise the
                        // fragment is pushed onto the current host.
                        if (data.getBoolean("main", false) || !fit(activityClass, it)) {
                            //直接启动
                            val router = WebExtRouter()
                                    .setUri(uri)
                                    .addExt(ext)
                                    .setFragment(fragmentClass, activityClass ?: WebExtActivity::class.java)
                            router.startUrl(it)

                        } else {
                            //fragment 管理
                            val fragment = WebExtFragment.Builder()
                                    .addBundle(ext)
                                    .setUri(uri)
                                    .build(it, fragmentClass)
                            fragmentHost.push(fragment)
                        }
                    }
                    .execute()
        }
    }

    /**
     * JSAPI入口
     */
    @JsApi(method = "close")
    open fun close(data: JsApiObject, callback: IJsApiCallback) {
        // The match ignores case, so type ALL also closes every fragment; any other or missing
        // type pops only this fragment.
        if ("all".equals(data.getString("type"), true)) {
            fragmentHost.popAll()
        } else {
            fragmentHost.pop(this)
        }
        callback.success()
    }

    /**
     * JSAPI入口
     */
    @JsApi(method = "title")
    open fun title(data: JsApiObject, callback: IJsApiCallback) {
        // Goes through onReceivedTitle, so a title fixed by the arguments still wins, yet success
        // is reported either way.
        onReceivedTitle(data.getString("title"))
        callback.success()
    }


    fun setStatusBarModel(dark: Boolean) {
        FragmentUtil.setStatusBarModel(activity, dark)
    }

    /**
     * @Desc 是否在栈顶
     */
    fun isTop(): Boolean {
        return this === fragmentHost.top()
    }

    /**
     * @Desc 获取fragmentHostInterface
     */
    fun getFragmentHost(): IFragmentHostInterface {
        return fragmentHost
    }

    /**
     * @Desc 设置toolbar
     */
    fun setToolbar(toolbar: NearToolbar?) {
        this.toolbar = toolbar
    }

    /**
     * @Desc 获取toolbar
     */
    fun getToolbar(): NearToolbar? {
        return toolbar
    }

    fun showHomeAsUpIndicator(show: Boolean) {
        if (show) {
            toolbar?.navigationIcon = FragmentUtil.getAttrDrawable(activity, android.R.attr.homeAsUpIndicator)
        } else {
            toolbar?.navigationIcon = null
        }
    }
}
