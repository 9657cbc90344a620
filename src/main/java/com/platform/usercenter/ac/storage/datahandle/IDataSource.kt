package com.platform.usercenter.ac.storage.datahandle

import androidx.annotation.WorkerThread

interface IDataSource {

    // backup data to datasource
    @WorkerThread
    fun backUp(src: String): BackResult {
        // These defaults fail every backup and delete nothing, so a source that stores data must
        // override both.
        return BackResult(false, "do not backup")
    }

    // restore data from datasource
    @WorkerThread
    fun restore(): RestoreResult

    // clean datasource
    @WorkerThread
    fun clean(): String{
        return "do not clean"
    }
    // get datasource name
    fun name(): String
}
