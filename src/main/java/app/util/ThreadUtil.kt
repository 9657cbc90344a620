package app.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs a task on the main thread or on a background thread.
 */
object ThreadUtil {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val background: ExecutorService = Executors.newCachedThreadPool()

    /**
     * Runs the task at once when the caller is already on the wanted thread, else posts it there.
     */
    @JvmStatic
    fun execute(uiThread: Boolean, task: Runnable) {
        val onMainThread = Looper.myLooper() == Looper.getMainLooper()
        if (uiThread == onMainThread) {
            task.run()
        } else {
            post(uiThread, task)
        }
    }

    /**
     * Always queues the task, even when the caller is on the wanted thread.
     */
    @JvmStatic
    fun post(uiThread: Boolean, task: Runnable) {
        if (uiThread) {
            mainHandler.post(task)
        } else {
            background.execute(task)
        }
    }
}
