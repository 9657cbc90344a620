/*
 * Implements ILoginRecordRepository by delegating each call to LocalLoginRecordDataSource.
 * deleteLoginRecordByAc maps to deleteLoginRecordById. Inserts and single deletes complete
 * asynchronously on the data source's disk executor, while deleteAllLoginRecord runs on the
 * calling thread.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.data.SelectAcBean

class LoginRecordRepository(private val local: LocalLoginRecordDataSource) : ILoginRecordRepository {

    override fun deleteAllLoginRecord() {
        local.deleteAllLoginRecord()
    }

    override fun deleteLoginRecordByAc(account: String) {
        local.deleteLoginRecordById(account)
    }

    override fun insertOrUpdateLoginRecord(bean: SelectAcBean) {
        local.insertOrUpdateLoginRecord(bean)
    }

    override fun queryBiometricLoginRecord(): LiveData<List<SelectAcBean>> {
        return local.queryBiometricLoginRecord()
    }

    override fun queryLoginRecord(): LiveData<List<SelectAcBean>> {
        return local.queryLoginRecord()
    }

}
