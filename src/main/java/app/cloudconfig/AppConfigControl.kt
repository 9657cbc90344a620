/*
 * Wraps one app's remote configuration. The constructor picks a product id and debug flag from the
 * offline flag, and four per-app keys name the config items. The inherited control is built lazily
 * from this class's resolver and class list, so the first subscribe call triggers that build. Each
 * subscribe call then subscribes on the IO scheduler and keeps the returned Disposable in its own
 * field, and release shuts down the client through the base class before disposing and clearing
 * those four fields.
 */
package app.cloudconfig

import app.cloudservice.ServiceFactory
import app.net.TrackUtils
import rx.Disposable
import rx.Scheduler
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigFlexibleEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity

/**
 * For appId 42, offline gives the product id "compass_42_test" with debug false, while online
 * gives "compass_42" with debug true.
 */
class AppConfigControl(private val appId: Long, offline: Boolean) :
    BaseCloudConfigControl(
        appId,
        if (offline) String.format("compass_%s_test", appId) else String.format("compass_%s", appId),
        !offline
    ) {
    /**
     * Each key embeds the appId, so appId 42 gives "BUSINESS_42_CONFIG". Every subscribe method
     * reads the same key that the resolver below returns for its entity class.
     */
    private val appConfigKey = String.format("BUSINESS_%s_CONFIG", appId)
    private val flexibleConfigKey = String.format("BUSINESS_%s_CONFIG_FLEXIBLE", appId)
    private val banListKey = String.format("BUSINESS_%s_BanList_V3", appId)
    private val eventRuleKey = String.format("BUSINESS_%s_EventRule_V3", appId)
    var appConfigDisposable: Disposable? = null
    var flexibleConfigDisposable: Disposable? = null
    var blackListDisposable: Disposable? = null
    var eventRuleDisposable: Disposable? = null
    /**
     * Maps each entity class to the key its config lives under, all at version 1. The base class
     * calls this only while building control, which happens after these key fields are set.
     * Classes not listed fall through to the else pair.
     */
    override fun createServiceResolver(): ServiceFactory {
        return object : ServiceFactory {
            override fun resolve(service: Class<*>): Pair<String, Int> {
                return when (service) {
                    EventRuleEntity::class.java -> {
                        Pair(eventRuleKey, 1)
                    }
                    AppConfigEntity::class.java -> {
                        Pair(appConfigKey, 1)
                    }
                    AppConfigFlexibleEntity::class.java -> {
                        Pair(flexibleConfigKey, 1)
                    }
                   EventBlackEntity::class.java->{
                        Pair(banListKey,1)
                    }
                    else -> {
                        Pair("", 1)
                    }
                }
            }
        }

    }

    /**
     * The base class spreads this list into the vararg of newCloudConfigCtrl on the first access
     * of control.
     */
    override fun getServiceClasses(): List<Class<*>> {
        return listOf(EventRuleEntity::class.java, AppConfigEntity::class.java,EventBlackEntity::class.java)
    }

    /**
     * The base release runs first. runCatching keeps an exception thrown by a dispose call from
     * escaping this method.
     */
    override fun release() {
        super.release()
        runCatching {
            appConfigDisposable?.dispose()
            flexibleConfigDisposable?.dispose()
            blackListDisposable?.dispose()
            eventRuleDisposable?.dispose()
            appConfigDisposable=null
            flexibleConfigDisposable=null
            blackListDisposable=null
            eventRuleDisposable=null
        }
    }

    /**
     * Errors from this chain are only logged under the AppConfigControl tag. A default-constructed
     * AppConfigEntity is passed to withDefault, and ofType narrows the values to AppConfigEntity.
     */
    fun subscribeAppConfig(subscriber: (AppConfigEntity) -> Unit) {
        appConfigDisposable = this.control.getConfigState<AppConfigEntity>(appConfigKey)
            .withDefault(AppConfigEntity())
            .ofType(AppConfigEntity::class.java)
            .subscribeOn(Scheduler.getIoScheduler())
            .subscribe(
                subscriber
            ) { throwable ->
                TrackUtils.getLogger()
                    .log("AppConfigControl", "appConfig subscribe error: " + throwable.message)
            }
    }

    fun subscribeFlexibleConfig(subscriber: (AppConfigFlexibleEntity) -> Unit) {
        flexibleConfigDisposable =
            this.control.getConfigState<AppConfigFlexibleEntity>(flexibleConfigKey)
                .withDefault(AppConfigFlexibleEntity())
                .ofType(AppConfigFlexibleEntity::class.java)
                .subscribeOn(Scheduler.getIoScheduler())
                .subscribe(
                    subscriber
                ) { throwable ->
                    TrackUtils.getLogger().log(
                        "AppConfigControl",
                        "appFlexibleConfig subscribe error: " + throwable.message
                    )
                }

    }

    /**
     * Same pattern as subscribeAppConfig but for a list. An empty list is passed to withDefault,
     * and ofTypeList narrows the items to EventBlackEntity.
     */
    fun subscribeBlackList(subscriber: (MutableList<EventBlackEntity>) -> Unit) {
        blackListDisposable =
            this.control.getConfigState<EventBlackEntity>(banListKey)
                .withDefault(emptyList())
                .ofTypeList(EventBlackEntity::class.java)
                .subscribeOn(Scheduler.getIoScheduler())
                .subscribe(
                    subscriber
                ) { throwable ->
                    TrackUtils.getLogger().log(
                        "AppConfigControl",
                        "blackEntity subscribe error: " + throwable.message
                    )
                }

    }

    /**
     * Unlike the other subscribe methods, failures go to the caller's error callback instead of
     * the log.
     */
    fun subscribeEventRule(
        subscriber: (MutableList<EventRuleEntity>) -> Unit,
        error: (Throwable) -> Unit
    ) {
        eventRuleDisposable =
            this.control.getConfigState<EventRuleEntity>(eventRuleKey)
                .withDefault(emptyList())
                .ofTypeList(EventRuleEntity::class.java)
                .subscribeOn(Scheduler.getIoScheduler())
                .subscribe(
                    subscriber,error
                )
    }

    companion object

}
