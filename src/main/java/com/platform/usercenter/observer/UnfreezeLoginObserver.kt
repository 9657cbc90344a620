/*
 * Declares only a file-private log tag constant; nothing else uses it.
 */
package com.platform.usercenter.observer

private const val TAG = "UnfreezeLoginObserver"
