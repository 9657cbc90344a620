package com.platform.usercenter.verify.di.scope

/**
 * @description 第1层，Provider级别的依赖作用域
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ProviderScope
