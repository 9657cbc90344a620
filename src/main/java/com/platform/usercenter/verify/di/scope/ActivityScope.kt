package com.platform.usercenter.verify.di.scope

/**
 * @description 第2层，每个Activity单独的依赖作用域
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
