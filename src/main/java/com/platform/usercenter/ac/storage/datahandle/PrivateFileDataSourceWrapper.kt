/*
 * Runs PrivateFileDataSource and NewPrivateFileDataSource side by side: each backup goes to both,
 * clean clears both, and restore reads from the new source only after the old one reports a
 * non-empty backup file.
 */
package com.platform.usercenter.ac.storage.datahandle

private const val TAG: String = "PrivateFileDataSourceWrapper"

class PrivateFileDataSourceWrapper : IDataSource {

    private val mDataSource by lazy { PrivateFileDataSource() }
    private val mNewDataSource by lazy { NewPrivateFileDataSource() }

    override fun backUp(src: String): BackResult {
        val oldBackResult = mDataSource.backUp(src)
        val newBackResult = mNewDataSource.backUp(src)
        // Success needs both writes; if either fails, the two messages are joined into one failed
        // result.
        if (oldBackResult.result && newBackResult.result) {
            return newBackResult
        } else {
            return BackResult(false, "oldBackResult->${oldBackResult.msg} newBackResult->${newBackResult.msg}")
        }
    }

    override fun clean(): String {
        mDataSource.clean()
        mNewDataSource.clean()
        // The results of both cleans are discarded, so this is returned even when either one
        // fails.
        return "clean success"
    }

    override fun restore(): RestoreResult {
        if (!mDataSource.hasBackUpData()) {
            return RestoreResult("restore old backup file not exist , maybe old version exit account")
        }
        val newRestore = mNewDataSource.restore()
        // A restore without transformData is tried once more, and that second result is returned
        // as it is.
        if (newRestore.transformData == null) {
            return mNewDataSource.restore()
        }
        return newRestore

    }

    override fun name(): String {
        return "PrivateFileDataSourceWrapper"
    }
}
