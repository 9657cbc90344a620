/*
 * Starts UCActivityShowActivity with an explicit intent that carries a URL under EXTRA_URL. It
 * then reads the WebView's shadow to check that this URL was the last one loaded and that a
 * JSInterface is registered under the name "android".
 */
package com.platform.usercenter.ui

import android.content.Intent
import com.platform.usercenter.account.R
import com.platform.usercenter.webview.JSInterface
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.utils.MyConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The usercenter activity page from an intent to its component: it loads its URL for the page's script. */
@RunWith(RobolectricTestRunner::class)
class UCActivityShowActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.restartUsercenter()

    @Test
    fun itLoadsItsUrlAndGivesThePageTheAndroidInterface() {
        // The configured base URL and the path are joined as they are, with no separator added.
        val pageUrl = MyConfiguration.get("accountBaseUrl") + "open/h5/activity/show"
        val intent = Intent(app, UCActivityShowActivity::class.java).putExtra(UCActivityShowActivity.EXTRA_URL, pageUrl)
        val activity = Robolectric.buildActivity(UCActivityShowActivity::class.java, intent).setup().get()

        // The WebView shadow records each loadUrl call and each JavaScript interface added, with
        // its name.
        val webView = shadowOf(activity.findViewById<android.webkit.WebView>(R.id.wv_web))
        assertEquals(pageUrl, webView.lastLoadedUrl)
        assertTrue(webView.getJavascriptInterface("android") is JSInterface)
    }
}
