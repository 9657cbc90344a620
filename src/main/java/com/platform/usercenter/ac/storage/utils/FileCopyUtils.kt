package com.platform.usercenter.ac.storage.utils

import java.io.File
import java.io.IOException

/** Copies backup folders. */
object FileCopyUtils {
    /** Copies the folder source, with all it holds, into destDir (as destDir/source.name). */
    @JvmStatic
    @Throws(IOException::class)
    fun copyDirectoryToDirectory(source: File, destDir: File) {
        if (!source.isDirectory) throw IOException("$source is not a folder")
        if (destDir.exists() && !destDir.isDirectory) throw IOException("$destDir is not a folder")
        if (!source.copyRecursively(File(destDir, source.name), overwrite = true)) {
            throw IOException("copy of $source failed")
        }
    }
}
