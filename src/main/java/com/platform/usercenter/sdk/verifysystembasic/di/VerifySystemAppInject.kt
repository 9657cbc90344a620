/*
 * Holds the application-level Dagger graph for the verification SDK and hands out the page-level
 * component factory from it. init builds the ApplicationComponent from the server URLs and debug
 * flag, putting VerifySysHeader into the network builder, then runs GeneratedRegister.init. The
 * instance getter only creates the wrapper object, while the component lives in a lateinit
 * companion field. Because of that, init must run before applicationComponent or
 * provideVerifySystemBasicComponentFactory is used, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.platform.usercenter.sdk.verifysystembasic.di

import android.content.Context
import android.util.Log

import com.platform.usercenter.network.NetworkModule
import com.platform.usercenter.sdk.verifysystembasic.TechnologyTrace
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifySysHeader
import com.platform.usercenter.sdk.verifysystembasic.di.component.ApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.DaggerApplicationComponent
import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule
import com.platform.usercenter.sdk.verifysystembasic.trace.rumtime.VerifySysAutoTrace
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.verifysystembasic.UserCenterVerifySystemBasic.GeneratedRegister

/**
 * 持有应用级 Dagger 组件的单例
 */
class VerifySystemAppInject : VerifySystemAppComponentFactory {

    override fun provideVerifySystemBasicComponentFactory(): VerifySystemBasicComponent.Factory {
        return mApplicationComponent.provideVerifySystemBasicComponentFactory()
    }

    val applicationComponent: ApplicationComponent
        get() {
            return mApplicationComponent
        }

    companion object {
        const val TAG = "VerifySystemAppInject"
        var INSTANCE: VerifySystemAppInject? = null
        val instance: VerifySystemAppInject
            get() {
                // Reaching the instance before init does not fail: it uploads a trace with the
                // current stack trace and thread name, logs, and still returns the instance.
                if (!mHasInit) {
                    VerifySysAutoTrace.get().upload(
                        TechnologyTrace.checkHasInit(
                            Log.getStackTraceString(RuntimeException()),
                            Thread.currentThread().name,
                            TAG
                        )
                    )
                    UCLogUtil.i(TAG, "mHasInit = false")
                }
                // Checked again inside the class-level lock, so callers racing on first access end
                // up sharing one created object.
                if (null == INSTANCE) {
                    synchronized(
                        VerifySystemAppInject::class.java
                    ) {
                        if (null == INSTANCE) {
                            INSTANCE = VerifySystemAppInject()
                        }
                    }
                }
                return INSTANCE!!
            }
        var mHasInit = false
        private lateinit var mApplicationComponent: ApplicationComponent

        @JvmStatic
        fun init(
            context: Context,
            serverUrl: String,
            staticUrl: String,
            isDebug: Boolean
        ): ApplicationComponent {
            mHasInit = true
            // Every call builds a new component and replaces the one before it. The application
            // context is bound, not the context that was passed in, so an Activity given here is
            // not held by the graph.
            mApplicationComponent = DaggerApplicationComponent.factory().create(
                context.applicationContext,
                VerifySysNetworkModule(
                    NetworkModule.Builder(serverUrl)
                        .setBizHeaderManager(VerifySysHeader()),
                    VerifyClientConfig.Builder(context).isDebug(isDebug).serverUrl(serverUrl)
                        .staticUrl(staticUrl)
                        .create()
                )
            )
            // Runs only after mApplicationComponent has been assigned.
            GeneratedRegister.init()
            return mApplicationComponent
        }
    }
}
