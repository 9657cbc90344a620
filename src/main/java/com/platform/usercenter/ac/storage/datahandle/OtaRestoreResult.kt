package com.platform.usercenter.ac.storage.datahandle

/** A read of old account data: on success, restoreData holds it as JSON {"user_tb": [...], "second_tb": [...]}. */
data class OtaRestoreResult(val result: Boolean = true, val resultMsg: String = "", val restoreData: String = "")
