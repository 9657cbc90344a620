package com.platform.usercenter.sdk.verifysystembasic.di.scope

import javax.inject.Scope

/**
 * description : Activity
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ActivityScope
