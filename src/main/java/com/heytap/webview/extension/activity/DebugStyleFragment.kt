/*
 * Debug style fragment whose layout adds a URL field and a confirm button so a tester can load any
 * typed address; it hands root, WebView and status layer to the receiver, calls setStatusBarModel
 * with dark set to true, then wires the button.
 */
package com.heytap.webview.extension.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText

import com.heytap.nearx.uikit.widget.NearButton
import com.heytap.webview.extension.R
import com.heytap.webview.extension.fragment.ViewReceiver

/**
 * @Desc WebExtFragment debug模式实现
 */
@Style(name = "debug")
class DebugStyleFragment : BaseStyleFragment() {

    //输入框
    private var editText: EditText? = null
    //确定按钮
    private var confirmBtn: NearButton? = null

    private fun init() {
        confirmBtn?.setOnClickListener {
            //加载网页
            val url = editText?.text.toString()
            // Empty input is ignored; any other text goes to loadUrl as typed.
            if (url.isEmpty()) {
                return@setOnClickListener
            }
            val webView = getWebView(WebView::class.java)
            webView?.loadUrl(url)
        }
    }

    override fun onCreateView(container: ViewGroup?, savedInstanceState: Bundle?, receiver: ViewReceiver) {
        LayoutInflater.from(activity).inflate(R.layout.fragment_debug_style_layout, null).apply {
            editText = findViewById(R.id.debug_style_url_input)
            confirmBtn = findViewById(R.id.debug_style_confirm)
            receiver.receiveRoot(this)
                    .receiveWebView(findViewById(R.id.webext_webview))
                    .receiveStatusLayer(findViewById(R.id.debug_status_Layer))
        }

        setStatusBarModel(true)

        // Must run after the views are found, since the listener is set on confirmBtn, which is
        // null before inflation.
        init()
    }
}
