/*
 * Keeps the biometric bindings as one JSON list stored under a single config key in local account
 * storage. Every operation reads and rewrites that whole list. Every read goes through syncQuery,
 * which parses the list, sorts it newest first, keeps one entry per ssoid and caps it at 10.
 * Writes other than deleteAllBiometric run on the disk IO executor and write the trimmed list
 * back. Query methods wrap syncQuery in ComputableLiveData and return its LiveData.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.table.AccountConfig
import com.platform.usercenter.ac.utils.JsonUtils
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.tools.datastructure.StringUtil
import java.util.Collections

class LocalBiometricBindDataSource(@Local private val configStorage: AccountStorage, private val executor: AppExecutors) {

    private val biometricBind = "biometric_bind_login_register"

    /**
     * Newest binding first, one entry per ssoid, at most 10 entries.
     */
    private fun syncQuery(): List<BindBiometric>? {
        val configValue = configStorage.syncQuery(biometricBind)
        // A missing row and an empty stored value both give null, which callers treat as no
        // bindings.
        return if (configValue != null && !StringUtil.isEmpty(configValue.configValue)) {
            // distinctBy keeps the first match, so after the descending sort the newest binding
            // per ssoid survives; for example A@5, B@7, A@9 becomes A@9, B@7. The cap of 10
            // applies after deduplication.
            Gson().fromJson<List<BindBiometric>>(configValue.configValue, object : TypeToken<List<BindBiometric>>() {}.type)
                    .sortedByDescending { it.bindTime }
                    .distinctBy { it.ssoid }
                    .let { if (it.size > 10) it.slice((0 until 10)) else it }
        } else null
    }

    /**
     * Runs on the caller's thread, unlike the other writes, which go through the disk executor.
     */
    fun deleteAllBiometric() {
        configStorage.deleteConfigByKey(biometricBind)
    }

    fun deleteBiometricById(ssoid: String, bindType: String) {
        executor.diskIO().execute {
            // Only entries matching both ssoid and bindType are removed. If the stored list is
            // null, nothing is written.
            syncQuery()?.filterNot { it.ssoid.equals(ssoid) && it.bindType.equals(bindType) }.run {
                this?.apply {
                    // An emptied list removes the key rather than storing an empty JSON array.
                    if (this.isEmpty())
                        deleteAllBiometric()
                    else
                        configStorage.insertOrUpdate(biometricBind, AccountConfig(biometricBind, JsonUtils.toJson(this)))
                }
            }
        }
    }

    fun insertOrUpdateBiometricBind(bean: BindBiometric) {
        executor.diskIO().execute {
            val list = syncQuery()
            val biometricList = arrayListOf<BindBiometric>()
            if (list != null) biometricList.addAll(list)
            // The bean is appended without removing an older entry for the same ssoid. The next
            // syncQuery keeps whichever has the larger bindTime and trims the list back to 10.
            biometricList.add(bean)
            configStorage.insertOrUpdate(biometricBind, AccountConfig(biometricBind, JsonUtils.toJson(biometricList)))
        }
    }

    fun queryAllBiometricBind(): LiveData<List<BindBiometric>> {
       return object : ComputableLiveData<List<BindBiometric>>() {
            override fun compute(): List<BindBiometric> {
                // Null from syncQuery becomes an empty list, so observers never receive null.
                return syncQuery() ?: Collections.emptyList()
            }
        }.liveData
    }

    fun queryBiometricBind(userId:String, bindType: String): LiveData<BindBiometric?> {
        return object : ComputableLiveData<BindBiometric?>() {
            override fun compute(): BindBiometric? {
                return syncQuery()?.let {
                     // The list is already newest first. find returns the first entry matching
                     // both ssoid and bindType, or null if none does.
                     it.sortedByDescending { biometric -> biometric.bindTime }.find { biometric ->
                         biometric.ssoid.equals(userId) && biometric.bindType.equals(bindType)}
                }
            }
        }.liveData
    }

    fun queryBiometricBindByType(bindType: String): LiveData<List<BindBiometric>> {
        return object : ComputableLiveData<List<BindBiometric>>() {
            override fun compute(): List<BindBiometric> {
                return syncQuery()?.filter { it.bindType.equals(bindType) } ?: Collections.emptyList()
            }
        }.liveData
    }

    fun updateBindTime(userId: String) {
        executor.diskIO().execute {
            // onEach changes bindTime in place on the parsed objects for the matching ssoid. The
            // whole deduplicated, capped list is then written back, so the trimming is also saved.
            syncQuery()?.onEach { it.apply { if (it.ssoid.equals(userId)) bindTime = System.currentTimeMillis() } }.run { this?.apply { configStorage.insertOrUpdate(biometricBind, AccountConfig(biometricBind, JsonUtils.toJson(this))) } }
        }
    }

}
