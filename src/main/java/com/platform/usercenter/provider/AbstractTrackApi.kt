/*
 * Base for the statistics sources: it holds a consent flag that is false unless the constructor
 * gets true. cta() stores the flag before passing it to the subclass's setCta, and isCta() reports
 * it.
 */
package com.platform.usercenter.provider

import com.torlevex.usercenter.api.provider.IPublicStatisticProvider

abstract class AbstractTrackApi(private var cta: Boolean = false) :
    IPublicStatisticProvider.UserIdProvider {


    abstract override var userId: String?

    abstract fun clearUserId()

    abstract fun enableNetRequest(isEnabled: Boolean)

    internal abstract fun setCta(isCtaPass: Boolean)

    open fun cta(isCtaPass: Boolean) {
        cta = isCtaPass
        setCta(isCtaPass)
    }

    fun isCta(): Boolean {
        return cta
    }
}
