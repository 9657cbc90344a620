/*
 * Subscribes to one list of global tracking config entries under a fixed product id. The resolver
 * answers every class with a single key chosen by the offline flag. The subscription's Disposable
 * is kept so that release can dispose it after the base client is released.
 */
package app.cloudconfig

import app.cloudservice.ServiceFactory
import app.net.TrackUtils
import rx.Disposable
import rx.Scheduler
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.GlobalConfigEntity

class GlobalConfigControl(appId: Long, offline: Boolean) :
    BaseCloudConfigControl(appId, "50351") {
    private var disposable: Disposable? = null
    private val globalConfigKey = if (offline) {
        "TrackGlobalConfig3_test"
    } else {
        "TrackGlobalConfig3"
    }

    override fun createServiceResolver(): ServiceFactory {
        return object : ServiceFactory {
            override fun resolve(service: Class<*>): Pair<String, Int> {
                // Every requested class resolves to the same key at version 1.
                return Pair(globalConfigKey, 1)
            }
        }
    }

    override fun getServiceClasses(): List<Class<*>> {
        return listOf(GlobalConfigEntity::class.java)
    }

    override fun release() {
        super.release()
        runCatching {
            disposable?.dispose()
            disposable=null
        }
    }

    /**
     * Errors are only logged. An empty list is passed to withDefault, and the items are narrowed
     * to GlobalConfigEntity.
     */
    fun subscribeGlobalConfig(subscriber: (MutableList<GlobalConfigEntity>) -> Unit) {
        disposable = this.control.getConfigState<GlobalConfigEntity>(globalConfigKey)
            .withDefault(emptyList())
            .ofTypeList(GlobalConfigEntity::class.java)
            .subscribeOn(Scheduler.getIoScheduler())
            .subscribe(subscriber, { throwable ->
                TrackUtils.getLogger()
                    .log("GlobalConfigControl", "subscribe error: " + throwable.message)
            })

    }

    companion object
}
