/*
 * Hosts one WebView that loads the URL passed in the "params" extra, with JavaScript, DOM storage,
 * file access and multiple windows enabled. RainbowBridge is given JSCommondMethod before any page
 * loads, and a JsBridgeWebChromeClient subclass logs console output and copies page titles. If a
 * main-frame load fails, a "NoNetwork" event goes out through ReactEventEmitter and the screen
 * closes. Back first walks the WebView history and finishes only when there is nothing to go back
 * to.
 */
package com.telmemex.cpe.ui.other

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JsPromptResult
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import app.reactnative.ReactEventEmitter
import com.platform.usercenter.jsbridge.JsBridgeWebChromeClient
import com.platform.usercenter.jsbridge.RainbowBridge
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.common.reactnative.JSCommondMethod

class WebviewActivity : ComponentActivity() {

    var webView:WebView? = null

    override fun onBackPressed() {
        if(webView != null&& webView!!.canGoBack()){
            webView!!.goBack()
        }else{
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Because the status bar is a light gray, the LIGHT_STATUS_BAR flag makes its icons draw
        // dark so they stay visible.
        getWindow().setStatusBarColor(Color.rgb(245,245,245))
        getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // This is null when the extra is missing, and then nothing is loaded below.
        val url = intent.getStringExtra("params")
        webView = findViewById<WebView>(R.id.webview)
        var webSettings: WebSettings = webView!!.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.setSupportMultipleWindows(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT)
        webSettings.setAllowFileAccess(true)

        // Registration happens before the clients are set and before loadUrl.
        RainbowBridge.getInstance().clazz(JSCommondMethod::class.java).inject()
        webView!!.setWebChromeClient(object : JsBridgeWebChromeClient() {
            override fun onConsoleMessage(message: String, lineNumber: Int, sourceID: String) {
                Log.d("WebviewActivity", "$message -- From line $lineNumber of $sourceID")
            }

            override fun onJsPrompt(
                view: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
            ): Boolean {
                // Calling super keeps the base bridge client's prompt handling.
                return super.onJsPrompt(view, url, message, defaultValue, result)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                this@WebviewActivity.getWindow().setTitle(title)
            }

        })
        webView!!.setWebViewClient(object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // The expression is true when request is null or isForMainFrame is true, so only
                // failed subresources are ignored.
                if (request?.isForMainFrame != false) {
                    ReactEventEmitter.emitMessage("NoNetwork", "")
                    finish()
                }
            }

            // Each navigation is loaded in this same WebView, and returning true tells WebView
            // that the load was handled here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true;
            }
        })
        url?.apply {
            webView!!.loadUrl(this)
        }
    }
}
