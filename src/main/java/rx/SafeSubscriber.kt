/*
 * Wraps the value and error callbacks into one Subscriber. Once a subscription is attached, the
 * first value or error runs its handler and then disposes the subscription, removing this
 * subscriber from its Observable.
 */
package rx

class SafeSubscriber<T>(private val onNextHandler: (T)->Unit, private val onErrorHandler: ((Throwable)->Unit)?):
    Subscriber<T> {
    private var subscription: Disposable? = null
    override fun onError(e: Throwable) {
        onErrorHandler?.invoke(e)
        subscription?.dispose()
    }

    fun setSubscription(disposable: Disposable) {
        this.subscription = disposable
    }

    override fun invoke(p1: T) {
        onNextHandler.invoke(p1)
        subscription?.dispose()
    }
}
