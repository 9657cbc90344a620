/*
 * Implements a push-style stream that keeps a list of subscribers and delivers values to them. On
 * each subscribe, onSubscribe is called synchronously with the subscriber so it can push values
 * into it, while emit and emitError send to every current subscriber. Each operator returns a new
 * Observable whose onSubscribe subscribes to this one and forwards values. The operator's
 * unsubscribe hook clears this source. The subscriber list is copy-on-write, so values can be
 * emitted while other threads subscribe or dispose.
 */
package rx

import java.util.concurrent.CopyOnWriteArrayList

/**
 * onUnsubscribe runs from clearAndUnsubscribe, and also whenever a dispose leaves the list empty.
 */
class Observable<T>(private val onSubscribe: OnSubscribe<T>, private val onUnsubscribe: (() -> Unit)?) {
    companion object {
        fun <T> create(onSubscribe: OnSubscribe<T>, onUnsubscribe: (() -> Unit)?): Observable<T> {
            return Observable(onSubscribe, onUnsubscribe)
        }

        /**
         * A null value or a null onNext results in no call at all.
         */
        fun <T> callOnNext(onNext: ((T) -> Unit)?, value: T?) {
            value?.let { onNext?.invoke(value) }
        }
    }

    /**
     * Set only by observeOn, or copied over by map and subscribeOn; once it is set, observeOn on
     * this instance throws.
     */
    private var scheduler:Scheduler? = null
    private val subscribers = CopyOnWriteArrayList<Subscriber<T>>()

    /**
     * Drops all subscribers at once without disposing each one, then runs the unsubscribe hook a
     * single time.
     */
    fun clearAndUnsubscribe() {
        subscribers.clear()
        onUnsubscribe?.invoke()
    }

    /**
     * Each subscriber is a function, so the cast lets a value of any type be pushed to all of
     * them. The return value tells whether anyone was subscribed.
     */
    @Suppress("UNCHECKED_CAST")
    fun emit(result: Any): Boolean {
        subscribers.forEach { subscriber ->
            callOnNext(subscriber as (Any) -> Unit, result)
        }
        return subscribers.isNotEmpty()

    }

    /**
     * Subscribing to the result subscribes to this source and passes each value through
     * transformer. For example, with transformer x*2, an emitted 3 arrives as 6. Errors reach the
     * downstream subscriber only if it is an ErrorObserver.
     */
    fun <R> map(transformer: (T)-> R):Observable<R>{
        val  resultObservable = Observable.create<R>(object : OnSubscribe<R> {
            override fun call(subscriber: (R) -> Unit) {

                subscribe({next:T->
                    Observable.callOnNext(subscriber,transformer(next))
                },{ex->
                    if(subscriber is ErrorObserver){
                        subscriber.onError(ex)
                    }
                })
            }

        }, object : () -> Unit {
            override fun invoke() {
                // Clearing or emptying the result also clears this source and runs its hook.
                this@Observable.clearAndUnsubscribe()

            }

        })
        // Copies this source's scheduler onto the result, so a later observeOn on the result
        // throws.
        this.scheduler?.let {
            resultObservable.observeOn(it)
        }
        return resultObservable

    }

    /**
     * Each value is handed to a fresh worker of the given scheduler, while the subscribe call
     * itself still runs on the caller's thread.
     */
    fun subscribeOn(scheduler: Scheduler):Observable<T> {
        val  resultObservable = Observable.create<T>(object : OnSubscribe<T> {
            override fun call(subscriber: (T) -> Unit) {

                subscribe({next:T->
                    scheduler.createWorker().schedule{
                        Observable.callOnNext(subscriber,next)
                    }
                },{ex->
                    if(subscriber is ErrorObserver){
                        subscriber.onError(ex)
                    }
                })
            }

        }, object : () -> Unit {
            override fun invoke() {
                this@Observable.clearAndUnsubscribe()

            }

        })
        this.scheduler?.let {
            resultObservable.observeOn(it)
        }
        return resultObservable
    }

    /**
     * Any SafeSubscriber with an attached subscription also disposes it after its error handler
     * runs.
     */
    fun emitError(e: Throwable) {
        subscribers.forEach { subscriber ->
            subscriber.onError(e)
        }
    }

    /**
     * Wraps the callbacks in a SafeSubscriber; isSafe stays false here, so no disposable is
     * attached to it.
     */
    fun subscribe(subscriber: (T) -> Unit, onError: ((Throwable) -> Unit)?): Disposable {
        return subscribeInternal(SafeSubscriber(subscriber, onError))
    }

    // When isSafe is set, a SafeSubscriber keeps the disposable; any other subscriber is disposed at once.
    fun subscribeInternal(subscriber: Subscriber<T>, isSafe: Boolean = false): Disposable {
        // A subscriber that is already present is not added twice, but onSubscribe still runs for
        // it again.
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber)
        }
        try {
            // Anything onSubscribe throws is sent to every subscriber, not only the new one.
            onSubscribe.call(subscriber)
        } catch (e: Exception) {
            emitError(e)
        }
        val disposable = object : Disposable {
            override fun dispose() {
                // The lock keeps the lookup and the removal together as one step.
                synchronized(subscribers) {
                    if (subscribers.indexOf(subscriber) >= 0) {
                        subscribers.remove(subscriber)
                    }
                }
                // The hook can run again if later subscribers are also disposed down to an empty
                // list.
                if (subscribers.isEmpty()) {
                    onUnsubscribe?.invoke()
                }
            }

        }
        if (isSafe) {
            if (subscriber is SafeSubscriber) {
                subscriber.setSubscription(disposable)
            } else {
                disposable.dispose()
            }
        }
        return disposable
    }

    fun observeOn(scheduler: Scheduler): Observable<T> {
        // A second call on the same instance throws, and the first call changes this instance's
        // scheduler.
        if(this.scheduler != null){
            throw IllegalArgumentException("you already had set target scheduler for subscriber!!")
        }
        this.scheduler = scheduler
        val  resultObservable = Observable.create<T>(object : OnSubscribe<T> {
            override fun call(subscriber: (T) -> Unit) {

                subscribe({next:T->
                    this@Observable.scheduler!!.createWorker().schedule{
                        Observable.callOnNext(subscriber,next)
                    }
                   },{ex->
                    if(subscriber is ErrorObserver){
                        subscriber.onError(ex)
                    }
                })
            }

        }, object : () -> Unit {
            override fun invoke() {
                this@Observable.clearAndUnsubscribe()

            }

        })

        return resultObservable

    }

}
