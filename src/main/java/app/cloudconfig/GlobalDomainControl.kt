/*
 * Subscribes to the per-app list of area host entries under a fixed product id. The key is built
 * from appId, with a _TEST suffix when offline. Unlike the other controls, the subscription goes
 * through a created AreaHostApi service and its observeHosts stream rather than getConfigState.
 */
package app.cloudconfig

import app.cloudregion.AreaHostApi
import app.cloudservice.ServiceFactory
import app.net.TrackUtils
import rx.Disposable
import rx.Scheduler
import com.heytap.nearx.cloudconfig.AreaHostEntity

class GlobalDomainControl(appId: Long, offline: Boolean) :
    BaseCloudConfigControl(appId, "global-domain_1281") {
    private val domainKey = if (!offline) {
        // For appId 42, the key is "BUSINESS_42_DOMAIN" online and "BUSINESS_42_DOMAIN_TEST"
        // offline.
        String.format("BUSINESS_%s_DOMAIN", appId)
    } else {
        String.format("BUSINESS_%s_DOMAIN_TEST", appId)
    }
    private var domainDisposable: Disposable? = null

    override fun createServiceResolver(): ServiceFactory {
        return object : ServiceFactory {
            override fun resolve(service: Class<*>): Pair<String, Int> {
                return Pair(domainKey, 1)
            }
        }
    }

    override fun getServiceClasses(): List<Class<*>> {
        return listOf(AreaHostEntity::class.java)
    }

    override fun release() {
        super.release()
        runCatching {
            domainDisposable?.dispose()
            domainDisposable = null
        }
    }

    /**
     * Errors are only logged, and the Disposable is kept so release can dispose it.
     */
    fun subscribeDomain(subscriber: (MutableList<AreaHostEntity>) -> Unit) {
        domainDisposable = this.control
            .createService(AreaHostApi::class.java, domainKey, 1)
            .observeHosts()
            .subscribeOn(Scheduler.getIoScheduler())
            .subscribe(subscriber, { throwable ->
                TrackUtils.getLogger()
                    .log("GlobalDomainControl", "subscribe error: " + throwable.message)
            })
    }

    companion object
}
