/*
 * A value callback that also accepts errors; this is the type Observable keeps in its subscriber
 * list.
 */
package rx

interface Subscriber<T> : (T)->Unit,ErrorObserver {


}
