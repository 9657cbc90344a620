/*
 * Handle that subscribe returns; calling dispose removes that subscriber from its Observable.
 */
package rx

interface Disposable {
    fun dispose()
}
