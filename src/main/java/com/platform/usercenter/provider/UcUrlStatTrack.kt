package com.platform.usercenter.provider

import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import statisticconfig.TrackStatisticConfig

/** The usercenter's tracker under the open SDK (its events go by URL): the account it reports for. */
class UcUrlStatTrack(private val config: TrackStatisticConfig) : IPublicStatisticProvider.OpenStatisticSource {
    override var userId: String? = null
}
