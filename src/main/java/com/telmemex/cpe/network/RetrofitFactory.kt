package com.telmemex.cpe.network

import com.tencent.mmkv.MMKV
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.utils.MyConfiguration
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import utils.DeviceIdUtils
import utils.Logger

/**
 * Retrofit封装类
 */

class RetrofitFactory private constructor() {

    /**
     * Built once per factory. The factory is a lazy singleton, so baseUrl is read a single time
     * and later changes to it are not picked up.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(MyConfiguration.baseUrl)
        .b(yc.a_2.a())
        .client(createClient())
        .build()

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    private fun createClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .a(getAuthInterceptor())
            .a(getLogInterceptor())
            .S(true)
            .e(6, TimeUnit.SECONDS)
            .R(6, TimeUnit.SECONDS)
            .U(6, TimeUnit.SECONDS)
            .build()
    }

    private fun getAuthInterceptor(): Interceptor {
        return Interceptor {
            // Read on every request rather than cached, so a token stored after login applies to
            // the next call. Both null and the empty default mean no Authorization header is sent.
            val authorization: String? = MMKV.defaultMMKV().decodeString("Authorization", "")
            // Only whether a token is present is logged, never the token itself
            Logger.log("authorization ${if (authorization.isNullOrEmpty()) "" else "***"}")
            val uuid = DeviceIdUtils.getDeviceId(MyApplication.mContext)
            // Both branches set deviceId and Content-Type. Only Authorization depends on the
            // token.
            val request = if (!authorization.isNullOrEmpty()) it.request().newBuilder()
                .a("Content-Type", "application/json")
                .a("Authorization", authorization.toString())
                .a("deviceId", uuid)
                .build() else it.request().newBuilder()
                .a("Content-Type", "application/json")
                .a("deviceId", uuid)
                .build()
            return@Interceptor it.proceed(request)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * factory.
         */
        val instance: RetrofitFactory by lazy { RetrofitFactory() }
    }

    private fun getLogInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // The chain proceeds before anything is logged, so these lines appear only after a
            // response arrives. If proceed throws, nothing is logged.
            val response = chain.proceed(request)
            val requestUrl = request.url.toString()
            request.url.i()
            Logger.log("request $request")
            Logger.log("response $response")
            Logger.log("requestUrl $requestUrl")
            response
        }
    }

}
