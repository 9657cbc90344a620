/*
 * Maps the method names a page may call to the executor classes that answer them, and one page
 * style name to its fragment class. All twenty names take the form product.method: twelve under
 * vip, the product that WebProFragment.getProductId returns by default, and eight under common.
 * init is called from WebProFragment's companion object, so the table is filled when that class is
 * first initialised.
 */
package com.heytap.webpro.core

import app.jsapi.CloseJsApi
import app.jsapi.DialJsApi
import app.jsapi.NetworkStateJsApi
import app.jsapi.OpenJsApi
import app.jsapi.ReportJsApi
import app.jsapi.SdkVersionJsApi
import app.jsapi.StatusBarJsApi
import app.jsapi.ToastJsApi
import com.heytap.webpro.jsapi.JsApiRegister
import com.heytap.webview.extension.activity.DebugStyleFragment
import com.heytap.webview.extension.activity.StyleRegister
import com.heytap.webpro.jsbridge.executor.account.GetTokenExecutor
import com.heytap.webpro.jsbridge.executor.account.ShowLoginExecutor
import com.heytap.webpro.jsbridge.executor.android_basic.CopyCodeExecutor
import com.heytap.webpro.jsbridge.executor.android_basic.GetNetworkInfoExecutor
import com.heytap.webpro.jsbridge.executor.android_basic.OperateClipboardExecutor
import com.heytap.webpro.jsbridge.executor.android_basic.ReadSmsExecutor
import com.heytap.webpro.jsbridge.executor.jump.OpenActivityExecutor
import com.heytap.webpro.jsbridge.executor.jump.OpenAppExecutor
import com.platform.usercenter.bizuws.executor.jump.OpenOapsUrlExecutor
import com.platform.usercenter.bizuws.executor.jump.OpenWebViewExecutor
import com.platform.usercenter.bizuws.executor.other.NavigationBarExecutor
import com.platform.usercenter.bizuws.executor.other.RecoveryExecutor

/**
 * The container's JS API executors under their "product.method" names, in the form of the
 * register the annotation processor generates from @JsApiMapping (an executor without a product
 * is a "common" one), and the WebExt page styles by their @Style names. WebProFragment runs it
 * once, when the container is first used.
 */
object GeneratedRegister {

    /**
     * Every call registers the same twenty-one pairs again under the same names.
     */
    @JvmStatic
    fun init() {
        // The key is product and method joined by a dot; vip is also the product that
        // WebProFragment's own @JsApiMapping methods name.
        JsApiRegister.registerJsApiExecutor("vip.getToken", GetTokenExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.showLogin", ShowLoginExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.copyCode", CopyCodeExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.getNetworkInfo", GetNetworkInfoExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.operateClipboard", OperateClipboardExecutor::class.java)
        // Pages use the key, not the class name: onStartSmsCode is served by ReadSmsExecutor, as
        // startActivity is by OpenActivityExecutor and recover by RecoveryExecutor.
        JsApiRegister.registerJsApiExecutor("vip.onStartSmsCode", ReadSmsExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.startActivity", OpenActivityExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.openApp", OpenAppExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.openOapsUrl", OpenOapsUrlExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.openWebView", OpenWebViewExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.setNavigationBar", NavigationBarExecutor::class.java)
        JsApiRegister.registerJsApiExecutor("vip.recover", RecoveryExecutor::class.java)
        // From here the executors come from app.jsapi and sit under common; some names use
        // underscores, such as network_state and sdk_version.
        JsApiRegister.registerJsApiExecutor("common.close", CloseJsApi::class.java)
        JsApiRegister.registerJsApiExecutor("common.call", DialJsApi::class.java)
        JsApiRegister.registerJsApiExecutor("common.network_state", NetworkStateJsApi::class.java)
        JsApiRegister.registerJsApiExecutor("common.open", OpenJsApi::class.java)
        JsApiRegister.registerJsApiExecutor("common.report", ReportJsApi::class.java)
        JsApiRegister.registerJsApiExecutor("common.sdk_version", SdkVersionJsApi::class.java)
        JsApiRegister.registerJsApiExecutor("common.status_bar", StatusBarJsApi::class.java)
        JsApiRegister.registerJsApiExecutor("common.toast", ToastJsApi::class.java)
        // The last step registers the only style here: the name debug selects DebugStyleFragment.
        StyleRegister.registerFragment("debug", DebugStyleFragment::class.java)
    }
}
