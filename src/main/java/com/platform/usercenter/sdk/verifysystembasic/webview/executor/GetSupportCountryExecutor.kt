/*
 * Serves the getCountryCallingCode JS call by adding a headless SelectCountryH5ContainerFragment
 * to the host activity and then waiting for its fragment result. The call's flags are copied from
 * the JS arguments into the fragment's arguments. The fragment either resolves a country by area
 * or opens the country list, then posts a Bundle under "COUNTRY_CALLBACK_KEY". The listener turns
 * that Bundle into a success carrying name, language and mobilePrefix, or into a failure carrying
 * the posted code and message, and then removes the fragment.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import app.jsbridge.JsApiCallback
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiParams
import android.os.Bundle
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.score.JsApiScore
import app.jsapi.JsApiMapping
import com.platform.usercenter.sdk.verifysystembasic.data.Country
import com.platform.usercenter.tools.log.UCLogUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * description :注册方sdk js接口实现
 */

@JsApiMapping(product = "verify_sys", method = "getCountryCallingCode")
@JsApiScore(score = 60, permissionType = 3)
class GetSupportCountryExecutor : BaseJsApiExecutor() {

    companion object {
        const val TAG = "SelectCountryH5ContainerFragment"
    }

    /**
     * Reports the country to the page as a JSON object. A null country returns without invoking
     * either the success or the failure callback.
     */
    private fun setCountryJSCallback(country: Country?, jsApiCallback: JsApiCallback) {
        country ?: return
        val args = JSONObject()
        try {
            args.put("name", country.name)
            args.put("language", country.language)
            args.put("mobilePrefix", country.mobilePrefix)
            invokeSuccess(jsApiCallback, args)
        } catch (e: JSONException) {
            invokeFailed(jsApiCallback)
        }
    }

    override fun handleJsApi(
        bridgeContext: BridgeContext,
        apiArguments: JsApiParams,
        callback: JsApiCallback
    ) {
        val args = apiArguments.jsonObject
        UCLogUtil.i(TAG, "GetSupportCountryExecutor done setResult ")
        //是否打开国家列表页面，默认页面，和通过地区获取国家代码，默认就是CN
        val isOpenCountryListPage = args.optBoolean("openCountryListPage")
        // optBoolean gives false for a missing key and optString gives an empty string. When both
        // lookup flags are absent, the fragment's onResume starts nothing.
        val isGetCountryByArea = args.optBoolean("getCountryByArea")
        val isLauncherPageInModal = args.optBoolean("isLauncherPageInModal")
        val jsArea = args.optString("jsArea")
        val fragmentManager = bridgeContext.activity.supportFragmentManager
        val previous = fragmentManager.findFragmentByTag(SelectCountryH5ContainerFragment.TAG)
        // Any leftover fragment under the same tag is removed in the same transaction that adds
        // the new one, so only one instance can post a result.
        val transaction = if (previous != null) {
            fragmentManager.beginTransaction().remove(previous)
        } else {
            fragmentManager.beginTransaction()
        }

        val bundle = Bundle()
        bundle.putBoolean("openCountryListPage", isOpenCountryListPage)
        bundle.putBoolean("getCountryByArea", isGetCountryByArea)
        bundle.putBoolean("isLauncherPageInModal", isLauncherPageInModal)
        bundle.putString("jsArea", jsArea)
        val selectCountryH5ContainerFragment = SelectCountryH5ContainerFragment()
        selectCountryH5ContainerFragment.arguments = bundle
        // The fragment is added without a view container. The commit is scheduled rather than run
        // at once, so the listener below is registered before the fragment can resume and post its
        // result.
        transaction.add(selectCountryH5ContainerFragment, SelectCountryH5ContainerFragment.TAG).commitAllowingStateLoss()
        // The listener is tied to the activity's lifecycle. Registering again for the same key
        // replaces the earlier listener, so only the latest JS callback receives the next result.
        fragmentManager.setFragmentResultListener(
            "COUNTRY_CALLBACK_KEY",
            bridgeContext.activity
        ) { _, bundle ->
            val country: Country? =
                bundle.getParcelable("COUNTRY_CALLBACK_KEY")
            val code = bundle.getInt("code")
            val message = bundle.getString("message")
            // A nonzero code, for example 1 with a message, is passed straight to invokeFailed. A
            // code of 0 is the default written by the fragment's setFragmentResult.
            if (code != 0) {
                invokeFailed(callback, code, message)
            } else {
                setCountryJSCallback(country, callback)
            }
            val fragment = fragmentManager.findFragmentByTag(SelectCountryH5ContainerFragment.TAG)!!
            // The answered fragment is removed so it does not linger in the activity.
            if (fragment.isAdded) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }
}
