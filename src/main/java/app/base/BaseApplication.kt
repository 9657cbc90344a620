/*
 * Stores the running Application in a static lateinit field during onCreate; reading mContext
 * before that throws UninitializedPropertyAccessException.
 */
package app.base

import android.app.Application

abstract class BaseApplication : Application() {

    companion object {
        /**
         * the application context
         */
        lateinit var mContext: Application

        fun install(application: Application) {
            mContext = application
        }
    }

    override fun onCreate() {
        super.onCreate()
        install(this)
    }
}
