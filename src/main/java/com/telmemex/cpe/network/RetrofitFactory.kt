/*
 * Builds one shared Retrofit instance, reached through the lazy companion instance, that turns API
 * interfaces into service objects through create. Every call goes through an OkHttp client with
 * two interceptors. The first adds a JSON content type, a device id and, when one is stored, the
 * Authorization token. The second logs the request and response. Because the auth interceptor is
 * registered first, the logged request already carries those headers.
 */
package com.telmemex.cpe.network

import com.tencent.mmkv.MMKV
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.utils.MyConfiguration
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.common.DeviceUtil
import app.common.Logger
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit封装类
 */

class RetrofitFactory private constructor() {

    /**
     * The base URL and client are fixed when the singleton is first built, so a later change to
     * MyConfiguration.baseUrl does not reach this instance.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(MyConfiguration.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(createClient())
        .build()

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    /**
     * Connect, read and write each time out after 6 seconds, and retryOnConnectionFailure lets
     * OkHttp retry a call whose connection fails.
     */
    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(getAuthInterceptor())
            .addInterceptor(getLogInterceptor())
            .retryOnConnectionFailure(true)
            .connectTimeout(6, TimeUnit.SECONDS)
            .readTimeout(6, TimeUnit.SECONDS)
            .writeTimeout(6, TimeUnit.SECONDS)
            .build()
    }

    private fun getAuthInterceptor(): Interceptor {
        return Interceptor {
            // The token is read from MMKV on every request, so saving or clearing it takes effect
            // on the next call without rebuilding the client; a null result and an empty one are
            // handled alike.
            val authorization: String? = MMKV.defaultMMKV().decodeString("Authorization", "")
            // Only whether a token is present is logged, never the token itself
            Logger.log("authorization ${if (authorization.isNullOrEmpty()) "" else "***"}")
            val uuid = DeviceUtil.getUuid(MyApplication.mContext)
            val request = if (!authorization.isNullOrEmpty()) it.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", authorization.toString())
                .addHeader("deviceId", uuid)
                .build() else it.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("deviceId", uuid)
                .build()
            return@Interceptor it.proceed(request)
        }
    }

    companion object {
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }

    private fun getLogInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // The response is fetched before anything is logged, so a call that throws leaves no
            // log lines here.
            val response = chain.proceed(request)
            val requestUrl = request.url().toString()
            request.url().newBuilder()
            Logger.log("request $request")
            Logger.log("response $response")
            Logger.log("requestUrl $requestUrl")
            response
        }
    }

}
