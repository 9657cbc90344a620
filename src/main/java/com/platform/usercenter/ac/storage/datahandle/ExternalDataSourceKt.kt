/*
 * Builds three directory paths under the external storage root once, when the file's top-level
 * values are first read. Two of them end in "/.UserCenter". The third appends "UserCenter"
 * straight after the provider value, with no separator.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.os.Environment
import com.platform.usercenter.basic.provider.UCCommonXor8Provider

private const val BACKUP_FILE_NAME = ".backup"
private const val TAG = "ExternalDataSource"

val HTO_PATH =
    Environment.getExternalStorageDirectory().toString() +
            "/HTOS" +
            "/.UserCenter"

val COLO_PATH =
    Environment.getExternalStorageDirectory().toString() +
            '/'.toString() +
            UCCommonXor8Provider.getColorSysName() +
            "/.UserCenter"
val USER_CENTER_PATH =
    Environment.getExternalStorageDirectory().toString() +
            '/'.toString() +
            UCCommonXor8Provider.getBrandGreenUppercase() +
            "UserCenter"
