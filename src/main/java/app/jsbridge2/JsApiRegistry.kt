/*
 * Binds JavaScript API names to executor classes in JsApiRegister and binds one page style key to
 * a fragment class in StyleRegister. registerAll is the entry point and simply delegates to
 * registerExecutors. Classes rather than instances are handed over, and the object itself keeps no
 * state; every effect lands in those two registries.
 */
package app.jsbridge2

import app.jsapi.OpenJsApi
import com.heytap.webpro.core.StyleRegister
import com.heytap.webpro.jsapi.JsApiRegister
import com.platform.account.webview.executor.CloseChainExecutor
import com.platform.account.webview.executor.MakeToastExecutor
import com.platform.account.webview.executor.PrintLogExecutor
import com.platform.account.webview.executor.ReportLogExecutor
import com.platform.account.webview.executor.ReportWebLogExecutor
import com.platform.account.webview.executor.ScreenSecureExecutor
import com.platform.account.webview.executor.StartChainExecutor
import com.platform.account.webview.fragment.AccountWebViewFragment

/**
 *
 * js 接口注册管理
 */
object JsApiRegistry {

    @JvmStatic
    fun registerAll() {
        registerExecutors()
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun registerExecutors(pkg: String = "") {
        // vip前缀的接口
        // 上报web日志
        JsApiRegister.registerJsApiExecutor("vip.reportWebLog", ReportWebLogExecutor::class.java)
        // 上报日志
        JsApiRegister.registerJsApiExecutor("vip.reportLog", ReportLogExecutor::class.java)
        // 关闭链路
        JsApiRegister.registerJsApiExecutor("vip.closeChain", CloseChainExecutor::class.java)
        // 吐司提示
        JsApiRegister.registerJsApiExecutor("vip.makeToast", MakeToastExecutor::class.java)
        // 禁用截屏
        JsApiRegister.registerJsApiExecutor("vip.forbidScreenShot", ScreenSecureExecutor::class.java)
        // 启动链路
        JsApiRegister.registerJsApiExecutor("vip.startChain", StartChainExecutor::class.java)
        // 打印日志
        JsApiRegister.registerJsApiExecutor("vip.printLog", PrintLogExecutor::class.java)
            // Unlike the vip-prefixed names above, this name sits under the common prefix and maps
            // to OpenJsApi; the StyleRegister call after it ties the key verify_sys to
            // AccountWebViewFragment.
            JsApiRegister.registerJsApiExecutor(
            "common.openCandidate",
            OpenJsApi::class.java
        )
        //注册fragment
        StyleRegister.registerFragment("verify_sys",AccountWebViewFragment::class.java)
    }
}
