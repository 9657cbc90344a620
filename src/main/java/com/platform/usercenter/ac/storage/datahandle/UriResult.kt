package com.platform.usercenter.ac.storage.datahandle

import android.net.Uri

/**
 * A look-up of the backup file in the Downloads collection: "query_success" with its uri,
 * "query_fail" (the default) when there is none, else the failure's text.
 */
data class UriResult(val failResult: String = "query_fail", val uri: Uri? = null)
