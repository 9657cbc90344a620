/*
 * Builds one shared Retrofit instance whose OkHttp client adds request headers and logs each call.
 * The lazy companion `instance` builds the Retrofit object once, and `create` returns typed
 * service proxies from it. On each call, `authInterceptor` runs first and reads the stored token
 * for that request. `loggingInterceptor` then runs and logs only after the response comes back.
 */
package app.network

import app.common.DeviceUtil
import app.common.Logger
import com.tencent.mmkv.MMKV
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.utils.MyConfiguration
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient {

    // 懒加载
    companion object {
        /**
         * `by lazy` defaults to synchronized initialization, so concurrent first callers still get
         * the same single `ApiClient`.
         */
        val instance by lazy { ApiClient() }
    }

    // Retrofit 客户端
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(MyConfiguration.baseUrl)  // 替换为你的服务器地址
        .addConverterFactory(GsonConverterFactory.create())
        .client(buildClient())
        .build()

    // 获取 API 实例的方法
    fun <T> create(clazz: Class<T>): T = retrofit.create(clazz)


    /**
     * Called while the `retrofit` property initializes. The order of interceptors sets the run
     * order, so the logged request already carries the headers added by `authInterceptor`.
     * Connect, read and write are each capped at 6 seconds.
     */
    fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .addInterceptor(authInterceptor())  // 这里传入自定义的拦截器
            .addInterceptor(loggingInterceptor())  // 记录请求和响应
            .retryOnConnectionFailure(true)  // 网络失败时自动重试
        builder.connectTimeout(6, TimeUnit.SECONDS)
            .readTimeout(6, TimeUnit.SECONDS)
            .writeTimeout(6, TimeUnit.SECONDS)


        return builder.build()
    }

    // 动态添加认证拦截器，每次请求时会动态调用
    fun authInterceptor(): Interceptor {
        // The token is read from MMKV on every request, so a token saved after login takes effect
        // without rebuilding the client. A null or empty token leaves out only the Authorization
        // header; Content-Type and deviceId are always added.
        return Interceptor { chain ->
            // 动态添加请求头
            val authorization = MMKV.defaultMMKV().decodeString("Authorization", "")
            // The token value itself is never written to the log
            Logger.log("authorization ${if (authorization.isNullOrEmpty()) "empty" else "set"}")
            val uid = DeviceUtil.getUuid(MyApplication.mContext)
            val request = if (authorization.isNullOrEmpty()) {
                chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("deviceId", uid)
                    .build()
            } else {
                chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Authorization", authorization)  // 添加 Authorization header
                    .addHeader("deviceId", uid)
                    .build()
            }
            chain.proceed(request)
        }
    }


    fun loggingInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            // Logging happens after `proceed`, so a request that throws, for example on timeout,
            // is never logged here.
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
