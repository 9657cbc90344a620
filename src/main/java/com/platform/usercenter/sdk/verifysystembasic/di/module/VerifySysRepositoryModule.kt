/*
 * Creates the VerifySysBasicApi interface from the Retrofit binding to build the remote data
 * source, and binds VerifySysBasicRepository as IVerifySysBasicRepository. Both are ActivityScope,
 * giving one of each per page component.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module

import com.platform.usercenter.sdk.verifysystembasic.api.VerifySysBasicApi
import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource

import dagger.Binds
import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class VerifySysRepositoryModule {
    @ActivityScope
    @Provides
    fun provideVerifySysDataSource(retrofit: Retrofit): RemoteVerifySysBasicDataSource {
        return RemoteVerifySysBasicDataSource(retrofit.create(VerifySysBasicApi::class.java))
    }

    @Module
    abstract class BaseRepositoryModuleBinds {
        /**
         * Binds returns the injected VerifySysBasicRepository itself, so that class needs a
         * constructor Dagger can inject.
         */
        @ActivityScope
        @Binds
        abstract fun bindVerifySysRepository(repository: VerifySysBasicRepository): IVerifySysBasicRepository?
    }
}
