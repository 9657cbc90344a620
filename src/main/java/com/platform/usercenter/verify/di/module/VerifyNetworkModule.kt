package com.platform.usercenter.verify.di.module

import com.platform.usercenter.network.NetworkModule
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import retrofit2.Retrofit

/** The real-name module's Retrofit on the builder's server URL; the log interceptor only in debug. */
@Module
class VerifyNetworkModule(private val mBuilder: NetworkModule.Builder, private val isDebug: Boolean) {
    @Provides
    fun provideNetworkModule(loggingInterceptor: Interceptor): NetworkModule.Builder =
        mBuilder.setFirstInterceptorList(if (isDebug) mutableListOf(loggingInterceptor) else mutableListOf())
            .setIsDebug(isDebug)

    @Provides
    fun provideNormalRetrofit(builder: NetworkModule.Builder): Retrofit = builder.build().provideNormalRetrofit()
}
