/*
 * Keeps, in one process-wide instance, a user trace id and a business-type record for each caller
 * key, and serves the ones for the key set last. generateUserTraceId has to run first: it makes a
 * fresh id, stores it under the given key and makes that key current. generateBusinessType then
 * builds the record with that id and files it under the same key. getBusinessData and
 * provideUserTraceId read only the current key, while provideClearUserTraceIdAndBusinessData drops
 * both entries for the key passed in.
 */
package com.platform.usercenter.process

import androidx.annotation.MainThread
import androidx.annotation.NonNull
import com.platform.usercenter.data.BusinessTypeData
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.statistics.ISessionFactory
import com.platform.usercenter.tools.statistics.ProcessId
import com.platform.usercenter.tools.statistics.SessionFactory
import java.util.concurrent.ConcurrentHashMap

class ProcessManager private constructor() {
    @Volatile
    private var mBusinessTypeData: BusinessTypeData? = null
    private var mUserTraceId: String? = null
    private val mSessionFactory: ISessionFactory = SessionFactory()

    private val businessTypeDataMap: ConcurrentHashMap<String, BusinessTypeData> = ConcurrentHashMap(2)
    private val mUserTraceIdMap: ConcurrentHashMap<String, String> = ConcurrentHashMap(2)
    private var clazzKey: String = ""

    companion object {
        @Volatile
        private var instance: ProcessManager? = null

        fun get(): ProcessManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two racing threads from each building
            // one.
            return instance ?: synchronized(ProcessManager::class.java) {
                instance ?: ProcessManager().also { instance = it }
            }
        }
    }

    @MainThread
    fun generateBusinessType(@NonNull businessTypeData: BusinessTypeData.Builder) {
        // Copies the current key's trace id into the builder before create(), so the record
        // carries the id made by the last generateUserTraceId.
        if (mUserTraceIdMap.containsKey(clazzKey)) {
            businessTypeData.setUserTraceId(mUserTraceIdMap[clazzKey])
        }
        mBusinessTypeData = businessTypeData.create()
        businessTypeDataMap.let {
            if (it.containsKey(clazzKey)) {
                it.remove(clazzKey)
            }
            it[clazzKey] = mBusinessTypeData!!
        }
    }

    internal fun generateUserTraceId(clazzKey: String = "") {
        mUserTraceId = mSessionFactory.build(ProcessId())?.unique().orEmpty()
        this.clazzKey = clazzKey
        mUserTraceIdMap.let {
            if (it.contains(clazzKey)) {
                it.remove(clazzKey)
            }
            it[clazzKey] = mUserTraceId ?: ""
        }
    }

    fun getBusinessData(): String {
        synchronized(ProcessManager::class.java) {
            var bt = ""
            try {
                // Any exception from serialization is swallowed, and the empty string is returned
                // instead.
                bt = JsonUtil.toJson(businessTypeDataMap[clazzKey])
            } catch (e: Exception) {
            }
            return bt
        }
    }

    fun provideClearUserTraceIdAndBusinessData(clazzKey: String = "") {
        businessTypeDataMap.let {
            if (it.containsKey(clazzKey)) {
                it.remove(clazzKey)
            }
        }
        mUserTraceIdMap.let {
            if (it.containsKey(clazzKey)) {
                it.remove(clazzKey)
            }
        }
    }

    fun provideUserTraceId(): String? {
        return if (mUserTraceIdMap.containsKey(clazzKey)) {
            mUserTraceIdMap[clazzKey]
        } else {
            // With no entry for the current key, for instance after it was cleared, this falls
            // back to the id generated last.
            mUserTraceId
        }
    }
}
