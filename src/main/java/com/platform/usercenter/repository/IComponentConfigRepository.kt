/*
 * Declares a single query that returns component configuration as a Resource-wrapped LiveData.
 */
package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.ComponentConfigData

/**
 * describe：获取组件配置
 *
 */
interface IComponentConfigRepository {
    fun  queryComponentConfig() : LiveData<Resource<ComponentConfigData.Response>>
}
