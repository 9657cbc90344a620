package app.webview2

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import app.welvara.WelvaRa

/**
 * Adapts a WebView to WelvaRa.
 */
class WebViewWrapper(val webView: WebView) : WelvaRa {
    override fun setDebugMode(debug: Boolean) {
        webView.isForceDarkAllowed = debug
    }

    override fun setLogLevel(level: Int) {
        webView.setBackgroundColor(level)
    }

    /**
     * jsInterface is typed Any, so lint cannot check its methods for JavascriptInterface
     * annotations.
     */
    @SuppressLint("JavascriptInterface")
    override fun reportEvent(jsInterface: Any, interfaceName: String) {
        webView.addJavascriptInterface(jsInterface, interfaceName)
    }

    /**
     * The script's result goes to NoOpValueCallback and is dropped.
     */
    override fun fetchConfig(script: String, resultCallback: () -> Unit) {
        script?.let {
            webView.evaluateJavascript(it, NoOpValueCallback)
        }
    }

    override fun getContext(): Context {
        return webView.context;
    }

    /**
     * One shared instance that discards every script result.
     */
    object NoOpValueCallback : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            // NO-OP
        }
    }
}
