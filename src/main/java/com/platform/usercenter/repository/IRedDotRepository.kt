package com.platform.usercenter.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.request.RedDotTreeBean

/**
 * describe：关于设置页面红点数据仓库接口
 *
 */
interface IRedDotRepository {
    // 请求设置页面红点数据
    fun getRedDotTree() : LiveData<Resource<RedDotTreeBean.Response>>
}
