/*
 * Observes a web fragment's lifecycle and reports two kinds of monitoring records: a load-timing
 * record when a page finishes loading, and a stay-time and health record just before the fragment
 * is destroyed. The constructor registers the observer, and onCreate stamps the start time that
 * the destroy record measures from. Each record is built as an ordered string map and passed to
 * uploadData, which reads a cloud sample rate. Only sampled records reach uploadDataInner, which
 * adds fixed tag, event and id fields and hands the map to a routed provider. Every upload failure
 * is caught and only logged at debug level.
 */
package com.platform.usercenter.bizuws.utils

import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.torlevex.usercenter.api.provider.ICommonExtProvider
import com.torlevex.usercenter.api.provider.IPublicServiceProvider
import com.platform.usercenter.bizuws.gray.UwsGrayHelper
import com.platform.usercenter.tools.algorithm.SampleHelper
import com.platform.usercenter.tools.datastructure.StringUtil
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.uws.view.UwsWebExtFragment
import com.platform.usercenter.uws.view.observer.UwsBaseObserver

import java.util.concurrent.TimeUnit

import org.json.JSONObject

class UwsMonitorObserver(mFragment: UwsWebExtFragment?) : UwsBaseObserver() {
    companion object {
        private const val DEFAULT_SAMPLE_RATE = 1.0

        /**log 标示*/
        private const val LOG_TAG_TAG = "tech"

        /**eventid 标示*/
        private const val LOG_EVENT_ID_MONITOR = "monitor"
        private const val TAG = "UwsMonitorObserver"
    }

    private var mFragment: UwsWebExtFragment? = null
    /**
     * Monotonic start stamp in nanoseconds, set in onCreate; page_stay_time in the destroy record
     * is measured from it.
     */
    private var mCreateTime: Long = 0

    init {
        this.mFragment = mFragment
        // Registration is what delivers onCreate; with a null fragment nothing is registered and
        // both collectors return null.
        mFragment?.addLifecycleObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        mCreateTime = System.nanoTime()
    }

    /**
     * 需要每次判断url是否能对应
     * 页面加载完成时记录的页面耗时统计
     */
    fun onPageFinish(url: String) {
        // getUrlString returns "" when there is no web view or URL, so a finish event for any
        // other URL, such as a redirect, is dropped.
        val urlString = getUrlString()
        if (urlString == url) { // url 相同才统计
            val logMap = collectLoadData(url)
            logMap?.let {
                uploadData(it)
            }
        }
    }

    /**
     * 上报监控数据并释放fragment
     *
     */
    fun onPreDestroy() {
        val map = collectMonitorData()
        // Cleared after collection and before upload, so the observer stops holding the fragment;
        // later collect calls then return null and nothing more is reported.
        mFragment = null
        map?.let {
            uploadData(map)
        }
    }

    /**
     * 埋点数据
     */
    private fun collectMonitorData(): MutableMap<String, String>? {
        mFragment?.let {
            val mWebView = it.mWebView
            val logMap = LinkedHashMap<String, String>()
            logMap["business"] = "webview_monitor"

            val isWebViewNull = mWebView == null
            logMap["webview_is_null"] = if (isWebViewNull) "1" else "0"

            val urlPath = getUrlString()
            var isGray = false
            if (!isWebViewNull) {
                // Gray means the gray helper maps this URL to a different one; with a null web
                // view the flag stays "0".
                isGray = urlPath != UwsGrayHelper.getGrayUrl(urlPath)
            }
            logMap["url_path"] = urlPath
            logMap["gray"] = if (isGray) "1" else "0"

            // E.g. 2,500,000,000 ns since onCreate becomes "2500".
            val costTimeMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - mCreateTime)
            val costTimeMillisStr = costTimeMillis.toString()
            logMap["page_stay_time"] = costTimeMillisStr

            val fragmentPath = it.javaClass.simpleName
            logMap["fragment_path"] = fragmentPath

            // "true" only when the fragment recorded a positive page start time.
            val pageRenderResult = (it.pageStartTime > 0)
            logMap["page_start"] = pageRenderResult.toString()
            return logMap
        }

        return null
    }

    /**
     * 性能埋点数据
     */
    private fun collectLoadData(url: String): MutableMap<String, String>? {
        mFragment?.let {
            val logMap = LinkedHashMap<String, String>()
            logMap["business"] = "h5_time_consume"

            logMap["url_path"] = url

            val urlPath = it.mWebView.curShowUrl
            logMap["url_current_path"] = urlPath

            val networkName = UCDeviceInfoUtil.getNetworkName(it.context?.applicationContext)
            logMap["net_type"] = networkName

            val operators = UCDeviceInfoUtil.getOperators(it.context)
            logMap["operate_id"] = operators

            // Elapsed time since the fragment's own page start stamp, not since onCreate.
            val costTimeMillis = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - it.pageStartTime)
            logMap["time_ms"] = costTimeMillis.toString()

            // Whole-second bucket capped at 5: 3200 ms gives "3", 4999 ms gives "4", 7000 ms gives
            // "5".
            logMap["time_rank"] = if (costTimeMillis < 5000) (costTimeMillis / 1000).toString() else "5"

            //class name
            val clazzName = it.javaClass.simpleName
            logMap["pid"] = clazzName
            return logMap
        }

        return null
    }

    /**
     * 返回当前url
     */
    private fun getUrlString(): String {
        mFragment?.let {
            if (it.mWebView != null && it.mWebView.curShowUrl != null) {
                return it.mWebView.curShowUrl
            }
        }

        return ""
    }

    //{ "webview": 1};
    private fun getSampleRateByConfig(rate: String?): Double {
        // Empty config means full rate 1.0; otherwise the "webview" key is read, with 1.0 when
        // absent, so {"webview":0.1} gives 0.1. Malformed JSON throws, which uploadData catches,
        // and the record is not sent.
        if (StringUtil.isEmpty(rate)) return DEFAULT_SAMPLE_RATE

        val json = JSONObject(rate)
        return json.optDouble("webview", DEFAULT_SAMPLE_RATE)
    }

    private fun uploadData(data: MutableMap<String, String>) {
        try {
            // The provider is looked up by route on every upload; a failed lookup or cast is
            // caught below.
            val build = ARouter.getInstance().build("/PublicService/provider")
            val provider = build.navigation() as IPublicServiceProvider

            val sampleStr = provider.getCloudConfig("monitorSample")
            val sampleRate = getSampleRateByConfig(sampleStr)
            if (SampleHelper.isSampled(sampleRate)) {
                uploadDataInner(data)
            }
        } catch (e: Throwable) {
            UCLogUtil.d(TAG, e.message)
        }
    }

    private fun uploadDataInner(data: MutableMap<String, String>) {
        try {
            // Adds the fixed fields to the caller's map in place.
            data["log_tag"] = LOG_TAG_TAG //统计 logtag
            data["event_id"] = LOG_EVENT_ID_MONITOR //统计 eventid
            data["obus_id"] = "127900" //统计 obusId

            val build = ARouter.getInstance().build("/CommonBusiness/CommonExtProvider")
            val provider = build.navigation() as ICommonExtProvider
            provider.upload(data)
        } catch (e: Throwable) {
            UCLogUtil.d(TAG, e.message)
        }
    }
}
