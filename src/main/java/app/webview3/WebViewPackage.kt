/*
 * Exposes the community WebView to React Native by returning one native module and one view
 * manager, each built new whenever React Native asks the package.
 */
package app.webview3

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext
import com.reactnativecommunity.webview.RNCWebViewManager
import com.reactnativecommunity.webview.RNCWebViewModule

class WebViewPackage : ReactPackage {

    override fun createNativeModules(reactContext: ReactApplicationContext): List<RNCWebViewModule> {
        return listOf(RNCWebViewModule(reactContext))
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<RNCWebViewManager> {
        return listOf(RNCWebViewManager())
    }

}
