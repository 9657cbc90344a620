/*
 * Supplies Dagger with the context, the debug flag and the screen size; no binding here is scoped,
 * so width and height go through DisplayMetrics from the context's resources on every request.
 */
package com.platform.usercenter.verify.di.module

import android.content.Context
import android.util.DisplayMetrics
import dagger.Module
import dagger.Provides
import javax.inject.Named

/** The application's context and screen: the real-name requests send the screen's width and height. */
@Module
class AppModule(private val context: Context, private val debug: Boolean) {
    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideDebug(): Boolean = debug

    @Provides
    fun provideDisplayMetrics(): DisplayMetrics = context.resources.displayMetrics

    @Provides
    @Named("width")
    fun provideWidth(metric: DisplayMetrics): Int = metric.widthPixels

    @Provides
    @Named("height")
    fun provideHeight(metric: DisplayMetrics): Int = metric.heightPixels
}
