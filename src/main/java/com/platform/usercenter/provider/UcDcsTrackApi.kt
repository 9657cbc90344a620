package com.platform.usercenter.provider

import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import statisticconfig.DcsStatisticConfig

/** The DCS statistics tracker of the account: the account it reports for. */
class UcDcsTrackApi(private val config: DcsStatisticConfig) : IPublicStatisticProvider.AccountStatisticSource {
    override var userId: String? = null
}
