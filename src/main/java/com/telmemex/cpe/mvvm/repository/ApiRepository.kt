/*
 * Base class giving every repository a lazily created CpeApi service.
 */
package com.telmemex.cpe.mvvm.repository

import app.network.ApiClient
import app.network.CpeApi

/**
 * describe:基类仓库层
 */
abstract class ApiRepository {
    //接口服务
    val apiService: CpeApi by lazy {
        // Built on first access from ApiClient.instance, then reused by this instance.
        ApiClient.instance.create(CpeApi::class.java)
    }
}
