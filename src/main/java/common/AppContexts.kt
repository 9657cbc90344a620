package common

import android.content.Context

/** The application context, kept for code that has none at hand (set by the file provider). */
object AppContexts {

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context = context ?: throw IllegalStateException("AppContexts.init has not run")
}
