package com.platform.usercenter.ac.storage.utils

import android.content.Context
import com.platform.usercenter.tools.io.FileUtils
import java.io.File

/** Backup-folder operations of the external backup sources. */
object FileOperation {
    /** The backup destination at path, or null while it does not exist. */
    @JvmStatic
    fun getDestFile(context: Context, path: String): File? = File(path).takeIf { it.exists() }

    /** Deletes the file or folder with all it holds. */
    @JvmStatic
    fun deleteFile(context: Context, file: File): Boolean = FileUtils.makeSureFileDelete(file)
}
