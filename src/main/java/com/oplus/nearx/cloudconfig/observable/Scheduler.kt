/*
 * Chooses where tasks run: either a shared fixed pool of five threads or the Android main thread.
 * getWorker returns either the lazily made main-thread worker or a new ExecutorWorker around the
 * current ioExecutor. The main-thread worker runs a task at once when called on the main looper
 * and otherwise posts it through a Handler.
 */
package com.oplus.nearx.cloudconfig.observable

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Scheduler internal constructor(private val isMainThread: Boolean = false) {

    companion object {
        /**
         * A mutable var, so a replacement affects later execute calls and workers made afterwards.
         */
        var ioExecutor: ExecutorService = Executors.newFixedThreadPool(5)
        /**
         * Created with isMainThread set to true, so this instance runs work on the main thread.
         */
        val mainScheduler = Scheduler(true)

        init {
            // 主线程调度器实例，创建后未被保存
            Scheduler(true)
        }

        fun execute(task: Runnable) {
            ioExecutor.execute(task)
        }

    }

    /**
     * Lazy, so the Handler is only created for a scheduler that asks for the main worker.
     */
    private val mainWorker: MainWorker by lazy {
        MainWorker()
    }

    private class ExecutorWorker(private val executor: Executor) : Worker {
        override fun execute(action: Runnable) {
            executor.execute(action)
        }
    }

    interface Worker {
        fun execute(action: Runnable)
    }

    private class MainWorker : Worker {

        private val handler = Handler(Looper.getMainLooper())

        override fun execute(action: Runnable) {
            // Running inline on the main thread keeps delivery synchronous instead of waiting for
            // the next loop pass.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run()
            } else {
                handler.post(MainThreadTask(action))
            }
        }

        private class MainThreadTask(private val task: Runnable) : Runnable {

            override fun run() {
                task.run()
            }
        }

    }


    fun getWorker(): Worker {
        // A fresh wrapper on each call, reading ioExecutor at that moment.
        return if (isMainThread) mainWorker else ExecutorWorker(ioExecutor)
    }
}
