/*
 * Registers one statistics source of each kind on request and hands them out by source id. Each
 * init method stores its source under a fixed key, 2L for the track map and 1 for the other three,
 * only while that key is still empty. Later calls therefore keep the first source and its config.
 * Each getter looks its id up and, when nothing is there, logs a warning naming the init method to
 * call and returns null.
 */
package com.platform.usercenter.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.usercenter.accountsdk.AccountAgentClient
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import com.platform.usercenter.tools.log.UCLogUtil
import statisticconfig.DcsStatisticConfig
import statisticconfig.NearMeStatisticConfig
import statisticconfig.NearTrackStatisticConfig
import statisticconfig.TrackStatisticConfig
import java.util.concurrent.ConcurrentHashMap

private const val TAG = "PublicStatisticProviderIm"

@Route(path = "/PublicStatistic/provider")
class PublicStatisticProviderIm : IPublicStatisticProvider {
    /**
     * Nothing is set up here; the maps fill only through the init methods.
     */
    override fun init(context: Context) {
    }

    /**
     * Each map is created on its first use.
     */
    private val trackMap by lazy { ConcurrentHashMap<Long, IPublicStatisticProvider.OpenStatisticSource>() }
    private val nearTrackMap by lazy { ConcurrentHashMap<Int, IPublicStatisticProvider.VipStatisticSource>() }
    private val nearMeMap by lazy { ConcurrentHashMap<Int, IPublicStatisticProvider.CtaStatisticSource>() }
    private val dcsMap by lazy { ConcurrentHashMap<Int, IPublicStatisticProvider.AccountStatisticSource>() }

    override fun initUcTrack(config: TrackStatisticConfig): Boolean {
        // Returns true only when a source was already there. On the first call put returns the
        // previous value, null, so the result is false; a second call returns true without
        // building anything. Open-SDK configs get UcUrlStatTrack, and others get UcTrack.
        return trackMap[2L] != null || trackMap.put(2L,
            if (AccountAgentClient.get().config.isOpenSdk)
                UcUrlStatTrack(config)
            else UcTrack(config)
        )!=null
    }

    override fun initNearMeStatistics(config: NearMeStatisticConfig): Boolean {
        return nearMeMap[1] != null || nearMeMap.put(1, UcNearMeApi(config))!=null
    }

    override fun initNearTrackStatistics(config: NearTrackStatisticConfig): Boolean {
        return nearTrackMap[1] != null
                || nearTrackMap.put(1, UcNearTrackApi(config))!=null
    }

    override fun initUcDcsStatistics(config: DcsStatisticConfig): Boolean {
        return dcsMap[1] != null || dcsMap.put(1, UcDcsTrackApi(config))!=null
    }

    /**
     * Only key 2L is filled by initUcTrack, so any other id, or a call before init, gives null.
     */
    override fun ucTraceApi(statisticSource: Long): IPublicStatisticProvider.OpenStatisticSource? {
        return if (trackMap[statisticSource] == null) {
            UCLogUtil.w(TAG, "please initUcTrack")
            null
        } else {
            trackMap[statisticSource]
        }
    }

    override fun ucNearMeApi(statisticSource: Int): IPublicStatisticProvider.CtaStatisticSource? {
        return if (nearMeMap[statisticSource] == null) {
            UCLogUtil.w(TAG, "please initNearMeStatistics")
            null
        } else {
            nearMeMap[statisticSource]
        }
    }

    override fun ucNearTrackApi(statisticSource: Int): IPublicStatisticProvider.VipStatisticSource? {
        return if (nearTrackMap[statisticSource] == null) {
            UCLogUtil.w(TAG, "please initNearTrackStatistics")
            null
        } else {
            nearTrackMap[statisticSource]
        }
    }

    override fun ucDcsTrackApi(statisticSource: Int): IPublicStatisticProvider.AccountStatisticSource? {
        return if (dcsMap[statisticSource] == null) {
            UCLogUtil.w(TAG, "please initUcDcsStatistics")
            null
        } else {
            dcsMap[statisticSource]
        }
    }


}
