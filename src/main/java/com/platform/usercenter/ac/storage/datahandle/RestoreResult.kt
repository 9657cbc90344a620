/*
 * Holds a restore status message and the restored data, if any.
 */
package com.platform.usercenter.ac.storage.datahandle

data class RestoreResult constructor(val result: String = "restore fail:", val transformData: TransformData? = null)
