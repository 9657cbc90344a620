/*
 * Resolves the public statistic provider by its router path and checks the tracker's lifecycle. No
 * tracker exists before initialisation. The first init returns false and creates one, and a second
 * init returns true and keeps that same instance. An event sent through the tracker after
 * cta(true) is then the last recorded statistics event, with its id and values.
 */
package com.platform.usercenter.provider

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.statistics.NearMeStatistics
import com.telmemex.cpe.AppTestSupport
import com.torlevex.usercenter.api.provider.IPublicStatisticProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import statisticconfig.NearMeStatisticConfig

/** The public statistic provider from its route: the NearMe tracker it starts is the one it keeps. */
@RunWith(RobolectricTestRunner::class)
class PublicStatisticProviderTest {

    @Before
    fun setUp() = AppTestSupport.restartUsercenter()

    @Test
    fun initNearMeStatisticsKeepsTheTrackerItReturns() {
        val provider = ARouter.getInstance().build("/PublicStatistic/provider").navigation() as IPublicStatisticProvider
        // Key 1 has no tracker until initNearMeStatistics runs; its Boolean then tells whether a
        // tracker already existed (false first, true after).
        assertNull(provider.ucNearMeApi(1))
        assertFalse(provider.initNearMeStatistics(NearMeStatisticConfig(RuntimeEnvironment.getApplication())))
        val tracker = provider.ucNearMeApi(1)!!
        assertTrue(provider.initNearMeStatistics(NearMeStatisticConfig(RuntimeEnvironment.getApplication())))
        assertSame(tracker, provider.ucNearMeApi(1))

        (tracker as UcNearMeApi).cta(true)
        // The event is read as the last recorded one, and the test calls cta(true) on the tracker
        // before onCommon.
        tracker.onCommon(false, "account", "login_page", mutableMapOf("from" to "test"))
        val event = NearMeStatistics.EVENTS.last()
        assertEquals("login_page", event.eventId)
        assertEquals("test", event.values["from"])
    }
}
