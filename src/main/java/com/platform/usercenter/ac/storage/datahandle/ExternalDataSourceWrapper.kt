/*
 * Spreads backup, restore and clean over four data sources, with the two "ForS" sources tried
 * first. Every source is built lazily on first access.
 */
package com.platform.usercenter.ac.storage.datahandle

import com.platform.usercenter.tools.log.UCLogUtil

private const val TAG = "ExternalDataSourceWrapper"

class ExternalDataSourceWrapper : IDataSource {

    private val mDataSourceForS: ExternalDataSourceForS by lazy {
        ExternalDataSourceForS()
    }
    private val mDataSource: ExternalDataSource by lazy {
        ExternalDataSource()
    }
    private val mNewDataSourceForS: NewExternalDataSourceForS by lazy {
        NewExternalDataSourceForS()
    }
    private val mNewDataSource: NewExternalDataSource by lazy {
        NewExternalDataSource()
    }

    /**
     * If both ForS sources succeed, the two other sources are cleaned and the new ForS result is
     * returned. Otherwise both fallback sources are tried, and only if both succeed is the new
     * fallback result returned.
     */
    override fun backUp(src: String): BackResult {

        val backUpResult = mDataSourceForS.backUp(src)
        val newBackUpResult = mNewDataSourceForS.backUp(src)

        if (backUpResult.result && newBackUpResult.result) {
            mDataSource.clean()
            mNewDataSource.clean()
            return newBackUpResult
        } else {
            UCLogUtil.e(TAG, "OS12 back false backUpResult->${backUpResult.msg} newBackUpResult->${newBackUpResult.msg}")
            // For example, if ExternalDataSourceForS lacks its permission, both ForS messages are
            // logged and then ExternalDataSource and NewExternalDataSource are each written.
            val qBackResult = mDataSource.backUp(src)
            val qNewBackResult = mNewDataSource.backUp(src)
            return if (qBackResult.result && qNewBackResult.result) {
                qNewBackResult
            } else {
                // The failure message holds both fallback messages, not the ForS ones.
                BackResult(
                    false,
                    "qBackResult->${qBackResult.msg} qNewBackResult->${qNewBackResult.msg}"
                )
            }
        }
    }

    override fun restore(): RestoreResult {
        // Without the ForS backup file, nothing is restored and only a message comes back.
        if (!mDataSourceForS.hasBackUpData()) {
            return RestoreResult("restore mDataSourceForS old backup file not exist , maybe old version exit account")
        }
        var restoreResult = mNewDataSourceForS.restore()
        // 新数据源没有还原出数据时，改用旧数据源
        if (restoreResult.transformData == null) {
            // The fallback restore happens only when ExternalDataSource reports data, and it is
            // read through NewExternalDataSource.
            if (!mDataSource.hasBackUpData()){
                return RestoreResult("restore mDataSource old backup file not exist , maybe old version exit account")
            }
            return mNewDataSource.restore()
        }

        return restoreResult
    }

    /**
     * Calls all four sources in turn and ignores their return strings.
     */
    override fun clean(): String {
        mDataSourceForS.clean()
        mDataSource.clean()
        mNewDataSourceForS.clean()
        mNewDataSource.clean()
        return "clean success"
    }

    override fun name(): String {
        return TAG
    }
}
