/*
 * Callback that NetWorkChangeReceiver invokes after it accepts a network-change broadcast.
 */
package net.melsatia

interface NetWorkChangeListener {
    fun onNetWorkChange()
}
