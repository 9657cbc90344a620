/*
 * Serves component configuration through a network-bound resource that reads the cached row for
 * the current request package, decides from its age whether to refetch, and stores any fetched
 * response back locally. loadFromDb turns the stored row's JSON list into a response carrying the
 * row's biz, the device region mark and the row's update time. shouldFetch compares that update
 * time with a configurable interval. saveCallResult stamps fresh data with the current time, so
 * the next check treats it as new.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.platform.usercenter.ac.storage.table.ComponentConfig
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound
import com.platform.usercenter.basic.core.mvvm.CoreResponse
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandleBound
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.data.ComponentConfigData
import com.platform.usercenter.tools.device.UCDeviceInfoUtil
import com.platform.usercenter.tools.json.JsonUtil
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.utils.AccountConfigManagerUtil

private const val TAG = "ComponentConfigRepository"

class ComponentConfigRepository(private val local: LocalComponentConfigDataSource,
                                private val remote: RemoteComponentConfigDataSource)
    :IComponentConfigRepository {

    override fun queryComponentConfig(): LiveData<Resource<ComponentConfigData.Response>> {
        return BaseNetworkBound(object :
                BaseProtocolTokenHandleBound<ComponentConfigData.Response, ComponentConfigData.Response>() {
                override fun createCall(secondaryToken: String?): LiveData<CoreResponse<ComponentConfigData.Response>> {
                    return remote.queryComponentConfig()
                }

                override fun loadFromDb(): LiveData<ComponentConfigData.Response> {
                    // Rows are looked up by the package name of the current request, so each
                    // calling package has its own cached config.
                    return Transformations.map(local.getComponentConfigByBiz(GlobalReqPackageManager.getInstance().getPackageName())){
                        UCLogUtil.i(TAG,"loadFromDb transformations")
                        // With no cached row the result is null; shouldFetch then reads the update
                        // time as 0 and fetches.
                        if(it == null)
                            return@map null
                        else{
                            UCLogUtil.i(TAG,"loadFromDb transformations not null")
                            var configMaps: List<ComponentConfigData.ConfigMap>? = null
                            try {
                                configMaps = Gson().fromJson(it.configMap, object :
                                    TypeToken<List<ComponentConfigData.ConfigMap>>(){}.type)
                            } catch (e: Exception) {
                                // an unreadable cached config is treated as missing
                            }
                            // If parsing failed or gave null, the mapped value is null, the same
                            // as an empty cache.
                            return@map configMaps?.let { map ->
                                val response = ComponentConfigData.Response(
                                        it.biz,
                                    UCDeviceInfoUtil.getRegionMark(),
                                    map
                                )
                                // The stored time is carried into the response because shouldFetch
                                // measures the cache age from it.
                                response.updateTime = it.updateTime
                                return@map response
                            }
                        }
                    }
                }

                override fun saveCallResult(data: ComponentConfigData.Response) {
                        // The timestamp is the moment of saving, not a time from the server, so
                        // the cache age counts from the last successful fetch.
                        val mapData = ComponentConfig(data.biz, JsonUtil.toJson(data.configMap), System.currentTimeMillis())
                        local.insertOrUpdateComponentConfig(mapData)
                    }

                override fun getSecondaryToken(): LiveData<String> {
                    // createCall does not read the token passed to it, so a fixed value is enough
                    // here.
                    return MutableLiveData("null token")
                }

                override fun shouldFetch(data: ComponentConfigData.Response?): Boolean {
                    // the cache is valid for two days unless configured otherwise
                    val configCacheInterval = AccountConfigManagerUtil.getValue(
                            "componentConfigCache",
                            (2 * 24 * 60 * 60 * 1000).toString()).toLong()
                    // With the default interval of 172800000 ms, a row saved 86400000 ms ago gives
                    // a difference below the interval, so no fetch happens. With null data the
                    // difference is the full current time, so a fetch always happens.
                    if (System.currentTimeMillis() - (data?.updateTime ?: 0) < configCacheInterval) {
                        UCLogUtil.i(TAG , "shouldFetch false")
                        return false
                    }
                    return true
                }
            }).asLiveData()
    }
}
