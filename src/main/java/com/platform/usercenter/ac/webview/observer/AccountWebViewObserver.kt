/*
 * Opens AccountWebExtActivity for a result through the activity result registry and turns what it
 * returns into a typed event on LiveEventBus. Both start methods copy the WebViewConfig fields
 * into a WebViewData, register a launcher through initActivityCallBackResult, and launch it right
 * away. The contract turns WebViewData into intent extras on the way out. On the way back it
 * parses the "key_web_view_result" JSON into the caller's LiveEvent class and posts it to that
 * class's bus channel, finishing the host activity afterwards when the config asks for it.
 */
package com.platform.usercenter.ac.webview.observer

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.ac.webview.data.WebViewConfig
import com.platform.usercenter.ac.webview.ui.AccountWebExtActivity
import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.liveeventbus.LiveEventBus
import com.platform.usercenter.liveeventbus.core.LiveEvent
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * One tag, taken from the class's simple name, for every log call in this file.
 */
private val TAG: String = AccountWebViewObserver::class.java.simpleName

/**
 * @Description 账号网页观察者
 */
@Keep
class AccountWebViewObserver : DefaultLifecycleObserver {

    /**
     * Carries the config values from a start method into createIntent, where each field becomes
     * one intent extra.
     */
    data class WebViewData(
        val url: String?,
        val isOpenSDK: Boolean = false,
        val currentBrand: String? = null,
        val isExp: Boolean = false
    )

    /**
     * 跳转网页
     */
    fun <ResultType : LiveEvent> startWebViewActivity(
        clazz: Class<ResultType>,
        activity: FragmentActivity,
        webViewConfig: WebViewConfig
    ) {
        UCLogUtil.i(TAG, "startWebViewActivity")
        /**
         * The activity supplies the registry, the lifecycle owner and the activity to finish,
         * while webViewConfig.finish() decides whether that activity closes once the result has
         * been posted.
         */
        val activityResultLauncher =
            initActivityCallBackResult(
                activity,
                activity.activityResultRegistry,
                activity,
                clazz,
                webViewConfig.finish()
            )
        /**
         * The launch is made right after registering, so the page opens at once and its result
         * comes back to the callback set up in initActivityCallBackResult.
         */
        activityResultLauncher?.launch(
            WebViewData(
                webViewConfig.url,
                webViewConfig.isOpenSDK,
                webViewConfig.currentBrand,
                webViewConfig.isExp
            )
        )
    }

    /**
     * 跳转网页
     */
    fun <ResultType : LiveEvent> startWebViewFragment(
        clazz: Class<ResultType>,
        fragment: Fragment,
        webViewConfig: WebViewConfig
    ) {
        UCLogUtil.i(TAG, "startWebViewFragment")
        // The registry comes from the host activity, but the fragment is the lifecycle owner, so
        // the registration follows the fragment's lifecycle; if the fragment has no activity, the
        // registry is null and nothing is launched.
        val activityResultLauncher =
            initActivityCallBackResult(
                fragment.activity,
                fragment.activity?.activityResultRegistry,
                fragment,
                clazz,
                webViewConfig.finish()
            )
        activityResultLauncher?.launch(
            WebViewData(
                webViewConfig.url,
                webViewConfig.isOpenSDK,
                webViewConfig.currentBrand,
                webViewConfig.isExp
            )
        )
    }

    /**
     * 创建回调
     */
    private fun <ResultType : LiveEvent?> initActivityCallBackResult(
        activity: FragmentActivity?,
        activityResultRegistry: ActivityResultRegistry?,
        lifecycleOwner: LifecycleOwner,
        clazz: Class<ResultType>,
        finish: Boolean = false
    ): ActivityResultLauncher<WebViewData>? {
        // With no registry there is no launcher, and the caller's safe call then skips the launch.
        if (activityResultRegistry == null) {
            return null
        }
        val callback = object : ActivityResultContract<WebViewData, ResultType>() {
            override fun createIntent(context: Context, data: WebViewData?): Intent {
                UCLogUtil.i(TAG, "activity  createIntent")
                // FLAG_ACTIVITY_CLEAR_TOP makes an instance of AccountWebExtActivity already in
                // the task come forward with the activities above it closed, instead of stacking a
                // new copy on top.
                val intent = Intent(activity, AccountWebExtActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The keys match those AcWebViewWebExtFragment.dealParam reads from its arguments;
                // a null data puts null values under every key.
                intent.putExtra("key_web_url", data?.url)
                intent.putExtra("key_open_sdk", data?.isOpenSDK)
                intent.putExtra("key_brand", data?.currentBrand)
                intent.putExtra("key_exp", data?.isExp)
                return intent
            }

            // resultCode is not consulted, so the cancel and done results written by the web
            // fragment are told apart only by the JSON inside the extra.
            override fun parseResult(resultCode: Int, intent: Intent?): ResultType {
                val result = if (intent?.hasExtra("key_web_view_result") == true) {
                    intent.extras?.getString("key_web_view_result") as String
                } else {
                    ""
                }
                return JsonUtil.stringToClass(result, clazz)
            }
        }
        // The key is this observer's hashCode, so every start call on one observer registers under
        // the same key, and the lifecycle owner ties the registration to its lifecycle.
        return activityResultRegistry.register(
            this.hashCode().toString(), lifecycleOwner, callback
        ) { result ->
            UCLogUtil.i(TAG, "send msg to target")
            // A null result posts nothing; a non-null one goes to the bus channel for clazz, so
            // only subscribers of that event type receive it.
            result?.let {
                LiveEventBus.get(clazz).postValue(result)
            }
            // Finishing happens after posting and only when the flag was set and an activity was
            // given.
            if (finish && activity != null) {
                activity.finish()
            }
        }
    }

    /**
     * Only logs; the observer keeps no state that depends on lifecycle events.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        UCLogUtil.e(TAG, "onCreate")
    }

}
