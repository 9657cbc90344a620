/*
 * Stand-in for the vendor's RainbowBridge chrome client (see RainbowBridge): a page's prompt()
 * that carries a bridge call is handed to the bridge and answered empty; any other prompt is left
 * to WebChromeClient.
 */
package com.platform.usercenter.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class JsBridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (RainbowBridge.getInstance().call(view, message)) {
            if (result != null) {
                result.confirm("");
            }
            return true;
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
