/*
 * Each test builds the account web activity on a local page URL and takes the WebView from the
 * fragment in its container, then drives vip.* methods through call, which invokes the bridge's
 * Java object as a page script would and parses the JSON answer the bridge writes back into the
 * page. The first test covers the navigation bar color, opening a link in the link activity and a
 * missing oaps URL; the second covers recover for an enabled app and for a disabled one installed
 * on the shadow package manager.
 */
package com.platform.usercenter.bizuws

import android.content.Intent
import android.graphics.Insets
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.view.WindowInsets
import android.webkit.WebView
import com.heytap.webpro.core.WebProFragment
import com.platform.usercenter.ac.webview.R
import com.platform.usercenter.ac.webview.ui.AcWebViewWebExtFragment
import com.platform.usercenter.ac.webview.ui.AccountLinkInfoActivity
import com.platform.usercenter.ac.webview.ui.AccountWebExtActivity
import com.telmemex.cpe.AppTestSupport
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The vip.* executors as a usercenter web page calls them through the container's bridge. */
@RunWith(RobolectricTestRunner::class)
class VipExecutorsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.restartUsercenter()

    @Test
    fun navigationBarWebViewAndOapsCalls() {
        val intent = Intent(app, AccountWebExtActivity::class.java).putExtra("key_web_url", "http://127.0.0.1:18081/h5/page.html")
        val activity = Robolectric.buildActivity(AccountWebExtActivity::class.java, intent).setup().get()
        val webView = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as AcWebViewWebExtFragment).mWebView

        // The color is sent as six hex digits without # or alpha, and is read back below as the
        // opaque int 0xFF336699.
        assertEquals(0, call(webView, "vip.setNavigationBar", """{"navigationBgColor":"336699"}""").getInt("code"))
        // The color is checked only after insets reporting a 120 pixel bottom navigation bar have
        // reached the decor view.
        val insets = WindowInsets.Builder().setInsetsIgnoringVisibility(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 120)).build()
        activity.window.decorView.dispatchApplyWindowInsets(insets)
        assertEquals(0xFF336699.toInt(), activity.window.navigationBarColor)

        val link = "http://127.0.0.1:18081/h5/link.html"
        assertEquals(0, call(webView, "vip.openWebView", """{"url":"$link"}""").getInt("code"))
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AccountLinkInfoActivity::class.java.name, opened.component!!.className)
        // The link goes through unchanged as extra_key_param, the extra the link activity opens
        // its URL from.
        assertEquals(link, opened.getStringExtra("extra_key_param"))

        val oaps = call(webView, "vip.openOapsUrl", "{}")
        // An empty params object has no oapsUrl, so the bridge answers code 1 with that message.
        assertEquals(1, oaps.getInt("code"))
        assertEquals("oapsUrl is null", oaps.getString("msg"))
    }

    @Test
    fun recoverAnswersForAnAppThatIsOnAndOpensTheSettingsOfOneThatIsOff() {
        val intent = Intent(app, AccountWebExtActivity::class.java).putExtra("key_web_url", "http://127.0.0.1:18081/h5/page.html")
        val activity = Robolectric.buildActivity(AccountWebExtActivity::class.java, intent).setup().get()
        val webView = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as AcWebViewWebExtFragment).mWebView

        // This app's own package is installed and enabled, so recover answers 0 and opens nothing.
        assertEquals(0, call(webView, "vip.recover", """{"pkg":"${app.packageName}"}""").getInt("code"))

        val off = PackageInfo().apply {
            packageName = "com.example.cloud"
            // enabled = false on the application info is what makes this package the one that is
            // off.
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.example.cloud"; enabled = false }
        }
        shadowOf(app.packageManager).installPackage(off)
        // For the disabled package the code sits in the answer's inner data object, and the
        // details settings page is opened for that package's URI.
        val answer = call(webView, "vip.recover", """{"pkg":"com.example.cloud"}""").getJSONObject("data")
        assertEquals(5500, answer.getInt("code"))
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.example.cloud", settings.dataString)
    }

    /** What the page's script does: window.WebProBridge.invoke(method, params, id); returns the answer. */
    private fun call(webView: WebView, method: String, params: String): JSONObject {
        (shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface).invoke(method, params, "7")
        // Idling runs the bridge's posted work, so the answer has been evaluated before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.removePrefix("javascript:WebProBridge.onComplete(\"7\", ").removeSuffix(")"))
    }
}
