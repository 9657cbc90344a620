/*
 * Opens the verify web activity on a local page after restarting the usercenter and starting the
 * verify SDK, then calls the JS-APIs the way page script would. call invokes the bridge's
 * JavaScript interface and waits for the onComplete script the container evaluates back, then
 * parses its JSON. run drives executors that are not registered by calling them directly with a
 * callback and draining the main looper. The tests check the country lookup by area, the biometric
 * and meta info, the application-enabled answer and the sensitive info's DUID.
 */
package com.platform.usercenter.sdk.verifysystembasic

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.webkit.WebView
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.core.WebProFragment
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.ApplicationIsEnabledExecutor
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetSensitiveInfoExecutor
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The verify system's JS-APIs as a verification page calls them through the container's bridge. */
@RunWith(RobolectricTestRunner::class)
class VerifyJsApiTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp to the fragment in the activity's container; both helpers act on it or its
     * WebView.
     */
    private lateinit var page: VerifySysBasicWebExtFragment

    @Before
    fun setUp() {
        AppTestSupport.restartUsercenter()
        // The verify SDK's start registers its JS-APIs (GeneratedRegister).
        VerifyAgent.init(app, true)
        // The SDK start comes before the activity is built, so the APIs exist before the page's
        // first call.
        val intent = Intent(app, VerifySysWebExtActivity::class.java)
            .putExtra(VerifySysWebExtActivity.KEY_WEB_URL, "http://127.0.0.1:18081/verify/page")
        // setup() drives the activity to resumed, so the fragment is attached by the time it is
        // looked up.
        val activity = Robolectric.buildActivity(VerifySysWebExtActivity::class.java, intent).setup().get()
        page = activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as VerifySysBasicWebExtFragment
    }

    @Test
    fun registeredApisAnswerTheCountryTheBiometricInfoAndTheMetaData() {
        // With getCountryByArea true, the area IN is resolved to India with prefix +91.
        val country = call("verify_sys.getCountryCallingCode", JSONObject().put("getCountryByArea", true).put("jsArea", "IN"))
        assertEquals(0, country.getInt("code"))
        assertEquals("India", country.getJSONObject("data").getString("name"))
        assertEquals("+91", country.getJSONObject("data").getString("mobilePrefix"))

        val biometric = call("verify_sys.call_biometric_task", JSONObject().put("type", "biometric_info")).getJSONObject("data")
        // The SDK version string the biometric info reports.
        assertEquals("2.0.2", biometric.getString("validateSdkVersion"))
        // What the verify screen found on this device.
        assertEquals(AuthenticateUtil.isBiometricClear(), biometric.getBoolean("biometricStatus"))
        assertEquals(AuthenticateUtil.isLockScreenClear(), biometric.getBoolean("lockScreenStatus"))

        // meta_data is a JSON string inside data, so it is parsed a second time.
        val meta = JSONObject(call("verify_sys.call_meta_task", JSONObject()).getJSONObject("data").getString("meta_data"))
        assertEquals(Build.MODEL, meta.getString("model"))
    }

    @Test
    fun unregisteredExecutorsAnswerWhenRun() {
        val enabled = run { ApplicationIsEnabledExecutor().execute(page, JsApiParams(), it) }
        // Four keys, each answered false here.
        assertEquals(4, enabled.length())
        enabled.keys().forEach { assertFalse(enabled.getBoolean(it)) }
        val sensitive = run { GetSensitiveInfoExecutor().execute(page, JsApiParams(), it) }
        // The sensitive info's X_Client_DUID must match the verify agent's own DUID.
        assertEquals(VerifyAgent.getDUID(), sensitive.getString("X_Client_DUID"))
    }

    /** The page's call window.WebProBridge.invoke(method, params, id), and the answer it gets. */
    private fun call(method: String, params: JSONObject): JSONObject {
        val webView: WebView = page.mWebView
        (shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface)
            .invoke(method, params.toString(), method)
        // The method name is also sent as the call id, so the reply is the onComplete script that
        // starts with it.
        val prefix = "javascript:WebProBridge.onComplete(\"$method\", "
        // The reply can come later, so the last evaluated script is polled until it matches.
        AppTestSupport.waitUntil("the answer to $method") {
            shadowOf(webView).lastEvaluatedJavascript?.startsWith(prefix) == true
        }
        // Strips the call wrapper to leave the JSON argument; the matching reply must still be the
        // last script evaluated.
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.removePrefix(prefix).removeSuffix(")"))
    }

    /**
     * Executors answer through the callback, possibly through posted main-thread work; idling the
     * main looper runs that work first, and the !! fails the test if no answer came.
     */
    private fun run(execute: (JsApiCallback) -> Unit): JSONObject {
        var answer: JSONObject? = null
        execute(object : JsApiCallback {
            override fun invoke(code: Any, msg: String, data: JSONObject) {
                // Only the data object is kept; code and msg are ignored.
                answer = data
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return answer!!
    }
}
