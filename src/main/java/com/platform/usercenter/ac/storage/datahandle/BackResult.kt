/*
 * Outcome of a backup attempt: a success flag and a message.
 */
package com.platform.usercenter.ac.storage.datahandle

data class BackResult(val result: Boolean = true, val msg: String = "backup success:")
