/*
 * Receives errors; map, subscribeOn and observeOn pass errors on only to subscribers of this type.
 */
package rx

interface ErrorObserver {
    fun onError(e:Throwable)
}
