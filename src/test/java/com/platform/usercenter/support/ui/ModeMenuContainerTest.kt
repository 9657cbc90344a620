package com.platform.usercenter.support.ui

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.support.protocol.ProtocolManager
import com.platform.usercenter.account.support.R
import com.telmemex.cpe.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The terms page from its route with the user-term action: its title and the term page it loads. */
@RunWith(RobolectricTestRunner::class)
class ModeMenuContainerTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppTestSupport.restartUsercenter()

    @Test
    fun theUserTermActionShowsItsTitleAndLoadsTheTermPage() {
        // The user-term action is a hidden string (a pass-through decoder gives ""), which
        // startUserTermPage sets; the route then starts the same component.
        ModeMenuContainerActivity.startUserTermPage(app)
        val intent = shadowOf(app).nextStartedActivity
        ARouter.getInstance().build("/account_support/account_mode_menu").navigation(app)
        assertEquals(intent.component, shadowOf(app).nextStartedActivity.component)

        val activity = Robolectric.buildActivity(ModeMenuContainerActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.ac_activity_registration_title), activity.findViewById<Toolbar>(R.id.tb).title.toString())
        val page = activity.supportFragmentManager.findFragmentById(R.id.container) as RegitserTermWebFragment
        val webView = page.requireView().findViewById<WebView>(R.id.wv_web)
        assertEquals(ProtocolManager.getInstance().userTerm, shadowOf(webView).lastLoadedUrl)
    }
}
