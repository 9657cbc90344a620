package com.platform.usercenter.sdk.verifysystembasic.di.module

import androidx.lifecycle.ViewModel

import dagger.MapKey

import kotlin.reflect.KClass

/**
 * ClassName        ViewModelKey  viewModel注入
 *
 */
@MapKey
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
