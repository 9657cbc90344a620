/*
 * Lifecycle callbacks with empty defaults, so implementers override only the events they need.
 */
package net.melsatia

interface Hooks {

    fun onStart() {}

    fun onStop() {}

    fun onPause() {}

    fun onResume() {}
}
