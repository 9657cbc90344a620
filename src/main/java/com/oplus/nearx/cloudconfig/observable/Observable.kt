/*
 * Pushes values to a list of subscribers and builds chained observables from them. map, observeOn
 * and subscribeOn each return a new Observable whose source, once something subscribes to it,
 * subscribes to this one with a SafeSubscriber and forwards each value transformed or through a
 * scheduler worker. Errors go downstream only to ErrorSubscriber instances. Each derived
 * observable's onEmpty is the upstream clear(), so emptying a downstream observable empties the
 * ones above it in turn.
 */
package com.oplus.nearx.cloudconfig.observable

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 被观察者，向订阅者分发结果
 */
internal class Observable<T> private constructor(
    private val source: OnSubscribe<T>,
    private val onEmpty: (() -> Unit)?
) {

    private var scheduler: Scheduler? = null
    /**
     * Copy-on-write, so onNext and onError can iterate while subscribers are added or disposed.
     */
    private val subscribers = CopyOnWriteArrayList<Subscriber<T>>()

    /**
     * Serves as onEmpty of every derived observable, so it cascades up the chain.
     */
    fun clear() {
        subscribers.clear()
        onEmpty?.invoke()
    }

    @Suppress("UNCHECKED_CAST")
    fun onNext(result: Any): Boolean {
        subscribers.forEach {
            deliver(it, result as T)
        }
        return subscribers.isNotEmpty()
    }

    fun <R> map(transformer: (T) -> R): Observable<R> {
        // Values are transformed and passed on, and a null transform result is dropped by deliver.
        // The upstream scheduler is set on the returned observable.
        return create(object : OnSubscribe<R> {
            override fun call(subscriber: (R) -> Unit) {
                subscribeWithError({
                    deliver(subscriber, transformer.invoke(it))
                }, {
                    if (subscriber is ErrorSubscriber<*>) {
                        subscriber.onError(it)
                    }
                })
            }
        }, {
            clear()
        }).apply {
            if (this@Observable.scheduler != null) {
                subscribeOn(this@Observable.scheduler!!)
            }
        }

    }

    fun observeOn(scheduler: Scheduler): Observable<T> {
        return create(object : OnSubscribe<T> {
            override fun call(subscriber: (T) -> Unit) {
                subscribeWithError({
                    // The downstream subscriber runs on the given scheduler's worker thread, not
                    // the caller's.
                    scheduler.getWorker().execute(ObserveOnTask(subscriber, it))
                }, {
                    if (subscriber is ErrorSubscriber<*>) {
                        subscriber.onError(it)
                    }
                })
            }
        }, {
            clear()
        }).apply {
            if (this@Observable.scheduler != null) {
                subscribeOn(this@Observable.scheduler!!)
            }
        }
    }

    fun onError(e: Throwable) {
        subscribers.forEach {
            it.onError(e)
        }
    }

    /**
     * A subscriber already in the list is not added twice, but the source is still called again.
     */
    internal fun addSubscriber(subscriber: Subscriber<T>, shouldDispose: Boolean = false): Disposable {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
        }
        try {
            source.call(subscriber)
        } catch (e: Exception) {
            onError(e)
        }
        val disposable = object : Disposable {
            override fun dispose() {
                synchronized(subscribers) {
                    if (subscribers.indexOf(subscriber) >= 0) {
                        subscribers.remove(subscriber)
                    }
                }
                // Runs onEmpty whenever the list is empty after a dispose, even if this subscriber
                // was already gone.
                if (subscribers.isEmpty()) {
                    onEmpty?.invoke()
                }
            }
        }
        // subscribe passes true, and a SafeSubscriber then receives the disposable, while any
        // other subscriber is removed at once.
        if (shouldDispose) {
            if (subscriber is SafeSubscriber<*>) {
                (subscriber as SafeSubscriber<T>).setDisposable(disposable)
            } else {
                disposable.dispose()
            }
        }
        return disposable
    }

    fun subscribeWithError(subscriber: (T) -> Unit, errorHandler: ((Throwable) -> Unit)?): Disposable {
        return addSubscriber(SafeSubscriber(subscriber, errorHandler))
    }

    fun subscribeOn(scheduler: Scheduler): Observable<T> {
        // Only one subscribeOn per observable, and a second call throws.
        if (this.scheduler != null) {
            throw IllegalArgumentException("you already had set target scheduler for subscriber!!")
        }
        this.scheduler = scheduler
        return create(object : OnSubscribe<T> {
            override fun call(subscriber: (T) -> Unit) {
                subscribeWithError({
                    // Reads the scheduler field when each value arrives.
                    this@Observable.scheduler?.getWorker()?.execute(SubscribeOnTask(subscriber, it))
                }, {
                    if (subscriber is ErrorSubscriber<*>) {
                        subscriber.onError(it)
                    }
                })
            }
        }, {
            clear()
        })
    }

    fun subscribe(subscriber: (T) -> Unit): Disposable {
        return addSubscriber(SafeSubscriber(subscriber, null), true)
    }

    private class ObserveOnTask<T>(private val subscriber: (T) -> Unit, private val value: T) : Runnable {
        override fun run() {
            deliver(subscriber, value)
        }
    }

    private class SubscribeOnTask<T>(private val subscriber: (T) -> Unit, private val value: T) : Runnable {
        override fun run() {
            deliver(subscriber, value)
        }
    }

    companion object {

        fun <T> create(source: OnSubscribe<T>, onEmpty: (() -> Unit)?): Observable<T> {
            return Observable(source, onEmpty)
        }

        private fun <T> deliver(subscriber: ((T) -> Unit)?, value: T?) {
            // Null values and a null subscriber are skipped without notice.
            if (value != null && subscriber != null) {
                subscriber.invoke(value)
            }
        }
    }
}
