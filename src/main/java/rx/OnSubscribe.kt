/*
 * Source logic that Observable runs on each subscribe, given the subscriber to push values into.
 */
package rx

interface OnSubscribe<T> {

    fun call(subscriber: (T)->Unit)
}
