package com.platform.usercenter.provider

import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import statisticconfig.TrackStatisticConfig

/** The usercenter's own statistics tracker: the account it reports for. */
class UcTrack(private val config: TrackStatisticConfig) : IPublicStatisticProvider.OpenStatisticSource {
    override var userId: String? = null
}
