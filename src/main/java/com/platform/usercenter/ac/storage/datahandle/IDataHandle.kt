package com.platform.usercenter.ac.storage.datahandle

import androidx.annotation.WorkerThread

interface IDataHandle {
    // encrypt data
    @WorkerThread
    fun encrypt(src: String?): String? {
        // This default null is treated as a failed encryption by callers.
        return null
    }

    // decrypt data
    @WorkerThread
    fun decrypt(data: String?): DecryptResult

    // encrypt or decrypt algorithm is name
    fun algorithm(): String
}
