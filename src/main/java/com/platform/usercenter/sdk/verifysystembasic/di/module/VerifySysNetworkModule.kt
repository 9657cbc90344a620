/*
 * Turns the NetworkModule.Builder and VerifyClientConfig passed in by VerifySystemAppInject.init
 * into Dagger bindings. The builder is given its interceptors and debug flag and is then used to
 * build a Retrofit pointed at the configured server URL. The config itself is also exposed.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.intercepter.SdkHeaderInterceptor

import dagger.Module
import dagger.Provides

import java.util.ArrayList

import okhttp3.Interceptor

import retrofit2.Retrofit

@Module
class VerifySysNetworkModule constructor(
    private val mBuilder: NetworkModule.Builder,
    private val verifyClientConfig: VerifyClientConfig
) {
    /**
     * Changes and returns the same builder on every call, replacing both interceptor lists. The
     * logging interceptor goes first only when debug is on, and SdkHeaderInterceptor always goes
     * last.
     */
    @Provides
    fun provideNetworkModule(loggingInterceptor: Interceptor): NetworkModule.Builder? {
        val authenticateFirstInterceptorList: MutableList<Interceptor> =
            ArrayList()
        if (verifyClientConfig.isDebug) {
            authenticateFirstInterceptorList.add(loggingInterceptor)
        }
        mBuilder.setFirstInterceptorList(authenticateFirstInterceptorList).setIsDebug(verifyClientConfig.isDebug)
        mBuilder.setLastInterceptorList(listOf(SdkHeaderInterceptor()))
        return mBuilder
    }

    @Provides
    fun provideNormalRetrofit(builder: NetworkModule.Builder): Retrofit? {
        // newBuilder keeps the built Retrofit's settings but overrides its base URL with
        // verifyClientConfig.serverUrl.
        return builder.build().provideNormalRetrofit().newBuilder()
            .baseUrl(verifyClientConfig.serverUrl)
            .build()
    }

    @Provides
    fun provideVerifyClientConfig(): VerifyClientConfig? {
        return verifyClientConfig
    }

    companion object {
        private const val WEB_LOG = "web_log"
        private val TAG = VerifySysNetworkModule::class.java.simpleName
    }


}
