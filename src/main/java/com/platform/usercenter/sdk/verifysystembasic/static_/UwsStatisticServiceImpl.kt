/*
 * Builds a statistics event from common device and app fields plus the caller's map, and sends it
 * to NearMeStatistics under a fixed system id. Each onStatistic call assembles the fields in a
 * fixed order, records the event with onCommon and then asks for an upload straight away. printLog
 * only forwards messages to the info log with this class's tag.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import com.heytap.statistics.NearMeStatistics
import com.platform.usercenter.BaseApp
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.device.OpenIDHelper
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCOSVersionUtil
import com.platform.usercenter.tools.os.UCRuntimeEnvironment
import com.platform.usercenter.tools.os.Version
import com.platform.usercenter.uws.service.interfaces.IUwsStatisticService

class UwsStatisticServiceImpl(var sessionId: String) :
    IUwsStatisticService {

    companion object {
        const val TAG = "UwsStatisticServiceImpl"
    }

    /**
     * System id passed as the first identifier to every onCommon call.
     */
    private val sysId: Int = 3012

    override fun printLog(msg: String?) {
        UCLogUtil.i(TAG, msg)
    }

    override fun onStatistic(
        eventId: String?,
        eventName: String?,
        map: Map<String, String>?,
        share: Boolean
    ) {
        // Later puts replace earlier ones for the same key, so entries in the caller's map
        // override the common fields, while reqpkg, put last, always wins.
        val hashMap: MutableMap<String, String> = LinkedHashMap()
        hashMap["session_id"] = sessionId
        hashMap["app_version"] =
            ApkInfoHelper.getVersionName(BaseApp.mContext)
        // OpenID header entries are added only on Android Q and newer.
        if (Version.hasQ()) {
            val openIdMap = OpenIDHelper.getOpenIdHeader(BaseApp.mContext)
            hashMap.putAll(openIdMap)
        }
        hashMap["IMEI"] =
            UCDeviceInfoUtil.getOSIMEI(BaseApp.mContext)
        hashMap["os_version"] = UCDeviceInfoUtil.getOsVersionRelease()
        hashMap["rom_version"] = UCOSVersionUtil.getOsVersion()
        hashMap["AndroidVersion"] = UCDeviceInfoUtil.getOsVersionSDK()
        hashMap["regionMask"] = UCDeviceInfoUtil.getRegionMark()
        hashMap["curRegion"] = UCOSVersionUtil.getCurRegion()
        hashMap["region"] = UCOSVersionUtil.getCurRegion()
        hashMap["StatisticsHelper.K_ISEXP"] = if (UCRuntimeEnvironment.sIsExp) "true" else "false"
        if (map != null) {
            hashMap.putAll(map)
        }

        hashMap["reqpkg"] = ApkInfoUtil.getBusinessPkgName(BaseApp.mContext)

        val statisticsMapInfo: HashMap<String, String> = HashMap(hashMap)
        // Any exception from recording or uploading is logged and swallowed, so the event is lost
        // instead of crashing the caller.
        try {
            NearMeStatistics.onCommon(
                BaseApp.mContext, sysId, eventId, eventName, statisticsMapInfo
            )
            NearMeStatistics.startUpload(BaseApp.mContext)
        } catch (e: Exception) {
            UCLogUtil.e("VerifyImpl", "NearMeStatistics not support")
        }
    }

}
