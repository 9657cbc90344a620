/*
 * One test checks, after restartUsercenter, that the provider registered for ITrafficProvider is a
 * ThirdClient and the very instance ARouter returns for IThirdPartyLoginProvider, that it reports
 * no traffic login and that trafficLogin's LiveData answers an error with UN_KNOW_CODE_3000. It
 * then initialises the verify SDK, builds the verify web activity on a local URL and runs
 * ThirdPartyAuthExecutor directly against that page's fragment as the bridge context. The callback
 * stores its code in answerCode, which is read after the main looper is idled.
 */
package com.platform.usercenter.account.third

import android.content.Intent
import android.os.Looper
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.account.third.api.IThirdPartyLoginProvider
import com.platform.usercenter.account.third.api.ITrafficProvider
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.sdk.verifysystembasic.opensdk.VerifyAgent
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.ThirdPartyAuthExecutor
import com.telmemex.cpe.AppTestSupport
import com.telmemex.cpe.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** ThirdClient, the third-party and carrier login provider, on a device without a carrier's login. */
@RunWith(RobolectricTestRunner::class)
class ThirdClientTest {

    @Test
    fun withoutACarrierThereIsNoTrafficLoginAndTheVerifyPagesThirdPartyAuthIsRefused() {
        AppTestSupport.restartUsercenter()
        // As the account graph (ProxyModule) and the login screens reach it.
        val traffic = HtClient.get().componentService.getProvider(ITrafficProvider::class.java)
        assertTrue(traffic is ThirdClient)
        // assertSame requires one shared instance from both lookups, not two providers.
        assertSame(traffic, ARouter.getInstance().navigation(IThirdPartyLoginProvider::class.java))
        assertFalse(traffic.hasTrafficLogin())
        var answer: Resource<String>? = null
        // observeForever needs no lifecycle owner; answer must already be set when the next line
        // runs, so the LiveData has to deliver its value without any looper idling, or answer!!
        // throws.
        traffic.trafficLogin().observeForever { answer = it }
        assertTrue(Resource.isError(answer!!.status))
        assertEquals(UN_KNOW_CODE_3000, answer!!.code)

        // The verify page's thirdPartyAuth (the verify SDK's executor): no WeChat sign-in module in this build.
        VerifyAgent.init(RuntimeEnvironment.getApplication(), true)
        val intent = Intent(RuntimeEnvironment.getApplication(), VerifySysWebExtActivity::class.java)
            .putExtra(VerifySysWebExtActivity.KEY_WEB_URL, "http://127.0.0.1:18081/verify/page")
        val page = Robolectric.buildActivity(VerifySysWebExtActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentById(R.id.fragment_container_view) as BridgeContext
        ThirdPartyAuthExecutor().execute(page, JsApiParams(JSONObject().put("type", "WX")), object : JsApiCallback {
            override fun invoke(code: Any, msg: String, data: JSONObject) {
                answerCode = code
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The callback must have run once the looper is idle; otherwise answerCode is still null
        // and the comparison fails.
        assertEquals(6002, answerCode)
    }

    /**
     * Starts null and is written only by the callback in the test above.
     */
    private var answerCode: Any? = null
}
