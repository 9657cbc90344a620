/*
 * Wraps a configuration query in an Observable that reruns the query each time the config code is
 * emitted. queryEntities registers this object as a state listener on the data-source trace, then
 * returns the observable mapped to query results on the IO scheduler. Events are emitted through
 * fireEvent, either on subscription, depending on the current state, or from later state callbacks
 * through invoke. The subscribed flag records that an event has fired, which stops the first-load
 * path from firing again. Disposal unregisters the listener.
 */
package area.host

import app.cloud.model.ConfigStateUtils
import app.cloud.model.ConfigTrace
import app.cloud.model.QueryRequest
import rx.ErrorObserver
import rx.Observable
import rx.OnSubscribe
import rx.Scheduler
import app.cloudregion.CloudConfigCtrl
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class ReactiveConfigObservable<T> internal constructor(
    private val cloudConfig: CloudConfigCtrl,
    configCode: String
) : BaseConfigObservable<T>(cloudConfig, configCode), (Int) -> Unit, ErrorObserver {

    private val subscribed = AtomicBoolean(false)
    private val state: ConfigTrace = cloudConfig.getDataSource(configCode)

    private val observable = Observable.create<String>(object : OnSubscribe<String> {
        // While the controller is updating, a new subscriber gets an immediate event only if the
        // local state is loaded or failed. Otherwise it needs an updated or failed state, or it
        // waits for a state callback.
        override fun call(subscriber: (String) -> Unit) {
            val currentState = state.currentState()
            if (cloudConfig.isUpdating) {
                if (ConfigStateUtils.isLoaded(currentState) || ConfigStateUtils.isFailed(currentState)) {
                    fireEvent("onConfigSubscribed, fireEvent user localResult " + state.describe())
                }
            } else {
                if (ConfigStateUtils.isUpdated(currentState) || ConfigStateUtils.isFailed(currentState)) {
                    fireEvent("onConfigSubscribed, fireEvent with netResult $currentState")
                } else {
                    cloudConfig.logger.debug(
                        tag,
                        "onConfigSubscribed, wait for Init ..."
                    )
                }
            }
        }
    }, {
        // Disposal callback, the counterpart of the register call in queryEntities.
        state.unregister(this@ReactiveConfigObservable)
        cloudConfig.logger.debug(tag, "onDisposed, unregister current observable ... ")
    })

    /**
     * State callback from the trace. It is passed on to onStateChanged.
     */
    override fun invoke(newState: Int) {
        onStateChanged(newState)
    }

    override fun onError(e: Throwable) {
        observable.emitError(e)
    }

    override fun <R> queryEntities(
        queryParams: QueryRequest,
        adapter: ResultResolver
    ): R {
        // Registers again on every call, before anything subscribes, so a state change can emit
        // before the observable is consumed.
        state.register(this@ReactiveConfigObservable)
        return observable.subscribeOn(Scheduler.ioScheduler)
            .map {
                // Each emitted config code triggers a new query. A null result, or a File with an
                // empty name, is reported through onError and mapped to null.
                val dataResult = executeQuery<Any?>(queryParams, adapter)
                when {
                    dataResult == null -> {
                        onError(
                            IllegalStateException("未匹配到符合条件的数据")
                        )
                        null
                    }
                    dataResult is File && dataResult.name.isNullOrEmpty() -> {
                        onError(
                            IllegalStateException("未匹配到符合条件的文件")
                        )
                        null
                    }
                    else -> {
                        dataResult
                    }
                }
            } as R
    }

    /**
     * Example: while updating and before any event, a loaded state fires once unless
     * isFireUntilFetched is set. A second unchanged loaded state only logs, because subscribed is
     * now true. A failed state fires the same way. An updated state, or one the trace reports as
     * changed, always fires.
     */
    fun onStateChanged(state: Int) {
        if (!ConfigStateUtils.isUpdated(state) && !this.state.isChanged(state)) {
            if (cloudConfig.isUpdating && !subscribed.get())
                if (ConfigStateUtils.isLoaded(state) && !cloudConfig.isFireUntilFetched) {
                    fireEvent("onConfigLoaded, fireEvent for first time, state: ${this.state.describe()}")
                } else if (ConfigStateUtils.isFailed(state)) {
                    fireEvent("onConfigFailed, fireEvent for first time, state: ${this.state.detail(true)}")
                } else {
                    cloudConfig.logger.debug(
                        tag,
                        "onConfigStateChanged,  need not fireEvent, state: " + this.state.describe()
                    )
                }
            else {
                cloudConfig.logger.debug(
                    tag,
                    "onConfigStateChanged,  needn't fireEvent, state: " + this.state.describe()
                )
            }
        } else {
            fireEvent("onConfigChanged, fireEvent with state: ${this.state.describe()}...")
        }
    }

    private fun fireEvent(msg: String) {
        // Emits the config code rather than data, and the map in queryEntities turns it into a
        // query result. Sets subscribed after emitting.
        observable.emit(configCode)
        subscribed.set(true)
        cloudConfig.logger.debug(tag, msg)
    }
}
