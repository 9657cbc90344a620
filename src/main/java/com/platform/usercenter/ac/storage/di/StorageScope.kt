package com.platform.usercenter.ac.storage.di

/**
 * 模块的注解,方便创建 依赖关系
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class StorageScope
