/*
 * Starts the verify web activity with a URL and a panel flag and plays the page's bridge calls to
 * check navigation and the result. In normal mode the first page loads the URL, and
 * verify_sys.open pushes a second page onto the back stack. vip.finish on that second page then
 * sets the activity result and finishes it. In panel mode the page sits inside a dialog fragment,
 * two child-fragment levels down. invoke calls the bridge with the fixed id 1 and idles the main
 * looper, so answerOf can read the reply at once.
 */
package com.platform.usercenter.sdk.verifysystembasic

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.heytap.webpro.core.WebProFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysBasicWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysPanelWebExtFragment
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The verify system's web activity as the verify flow starts it (key_web_url), with the page's
 * JS calls played by the test through the container's bridge.
 */
@RunWith(RobolectricTestRunner::class)
class VerifySysWebExtActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val firstUrl = "http://127.0.0.1:18081/verify/page.html"
    private val secondUrl = "http://127.0.0.1:18081/verify/second.html"

    @Test
    fun loadsTheUrlOpensASecondPageAndTheFinishSetsTheResult() {
        val activity = start(panel = false)
        val first = topPage(activity)
        // The shadow records the URL handed to the WebView's loadUrl.
        assertEquals(firstUrl, shadowOf(first.mWebView).lastLoadedUrl)

        invoke(first.mWebView, "verify_sys.open", JSONObject().put("content", secondUrl))
        // open must answer code 0 before the second page is checked.
        assertEquals(0, answerOf(first.mWebView).getInt("code"))
        val second = topPage(activity)
        // A new fragment instance, not the first page reloaded.
        assertNotSame(first, second)
        assertEquals(secondUrl, shadowOf(second.mWebView).lastLoadedUrl)
        // Both pages count as back-stack entries.
        assertEquals(2, activity.supportFragmentManager.backStackEntryCount)

        val finish = JSONObject().put("data", JSONObject().put("ticket", "T-7731"))
        // finish is sent from the second page, with the ticket nested under data.
        invoke(second.mWebView, "vip.finish", finish)
        // 145 is the result code expected after finish; the result intent carries the finish
        // parameters as a JSON string under key_verifyResult.
        assertEquals(145, shadowOf(activity).resultCode)
        val result = JSONObject(shadowOf(activity).resultIntent.getStringExtra("key_verifyResult")!!)
        assertEquals("T-7731", result.getJSONObject("data").getString("ticket"))
        // finish also ends the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun panelModeShowsThePageInThePanel() {
        val activity = start(panel = true)
        // The panel dialog is found by this tag, and its page is two child-fragment levels below
        // it.
        val panel = activity.supportFragmentManager.findFragmentByTag("VerifySysBasicWebExtFragment") as DialogFragment
        assertTrue(panel.dialog!!.isShowing)
        val content = panel.childFragmentManager.fragments.single() as VerifySysPanelWebExtFragment
        val page = content.childFragmentManager.fragments.single() as VerifySysBasicWebExtFragment
        assertEquals(firstUrl, shadowOf(page.mWebView).lastLoadedUrl)
    }

    /**
     * setup() runs the activity to resumed, so the first page has been given its URL by the time
     * this returns.
     */
    private fun start(panel: Boolean): VerifySysWebExtActivity {
        val intent = Intent(app, VerifySysWebExtActivity::class.java)
            .putExtra(VerifySysWebExtActivity.KEY_WEB_URL, firstUrl)
            .putExtra(VerifySysWebExtActivity.KEY_PANEL, panel)
        return Robolectric.buildActivity(VerifySysWebExtActivity::class.java, intent).setup().get()
    }

    /**
     * Whatever fragment is in the container now, which after open is the newest page.
     */
    private fun topPage(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view) as VerifySysBasicWebExtFragment

    /** What the page's script does: window.WebProBridge.invoke(method, params, id). */
    private fun invoke(webView: WebView, method: String, params: JSONObject) {
        (shadowOf(webView).getJavascriptInterface(WebProFragment.JS_INTERFACE_NAME) as WebProFragment.JsInterface)
            .invoke(method, params.toString(), "1")
        // The bridge's handling is posted to the main looper; idling runs it, so the reply and any
        // navigation are done when invoke returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answerOf(webView: WebView): JSONObject {
        // Every invoke uses id 1, so this prefix matches the reply to whichever call came last.
        val prefix = "javascript:WebProBridge.onComplete(\"1\", "
        return JSONObject(shadowOf(webView).lastEvaluatedJavascript.removePrefix(prefix).removeSuffix(")"))
    }
}
