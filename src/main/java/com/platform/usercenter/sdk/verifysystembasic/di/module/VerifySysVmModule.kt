package com.platform.usercenter.sdk.verifysystembasic.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.platform.usercenter.sdk.verifysystembasic.di.scope.ActivityScope
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * ClassName: VerifySysVmModule
 * Description: 查询viewModel使用@Binds
 *
 */

@Module
abstract class VerifySysVmModule {
    /**
     * 注入ViewModelProvider.Factory
     */
    @ActivityScope
    @Binds
    abstract fun buildViewModelFactory(factory: VerifySysViewModelFactory): ViewModelProvider.Factory?

    /**
     * 注入VerifySysBasicViewModel
     */
    @Binds
    @IntoMap
    @ViewModelKey(VerifySysBasicViewModel::class)
    abstract fun provideVerifySysBasicViewModel(verifySysBasicViewModel: VerifySysBasicViewModel): ViewModel

    /**
     * 注入SessionViewModel
     */
    @Binds
    @IntoMap
    @ViewModelKey(SessionViewModel::class)
    abstract fun provideSessionViewModel(sessionViewModel: SessionViewModel): ViewModel
}
