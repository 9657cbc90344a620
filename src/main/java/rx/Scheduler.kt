/*
 * Chooses where work runs. A Scheduler built with mainThread true runs it on the Android main
 * looper. Any other Scheduler submits it to one five-thread pool that all of them share, and
 * execute3 runs tasks on that same pool.
 */
package rx

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class Scheduler(private val mainThread: Boolean = false) {
    companion object {
        private  var ioExecutor =  Executors.newFixedThreadPool(5)
        private val ioScheduler = Scheduler()
        fun getIoScheduler() = ioScheduler
        private val mainScheduler = Scheduler(true)
        public fun execute3(task: Runnable) {
            ioExecutor.execute(task)
        }
    }

    fun createWorker(): Worker {
        // A non-main scheduler gives a new worker on every call, all backed by the same pool. The
        // main worker is created once for each Scheduler instance.
        return if (mainThread) getMainWorker() else {
            ExecutorWorker(ioExecutor)
        }
    }

    private val mainWorker:  Lazy<MainThreadWorker> = lazy { MainThreadWorker() }

    fun getMainWorker() = mainWorker.value


    interface Worker {
        fun schedule(action: Runnable)
    }
    class ExecutorWorker(private val executor: Executor) : Worker {
        override fun schedule(action: Runnable) {
            executor.execute(action)
        }
    }

    class MainThreadWorker : Worker {
        private val handler = Handler(Looper.getMainLooper())

        override fun schedule(action: Runnable) {
            // On the main thread the action runs inline before schedule returns; on any other
            // thread it is posted to the main looper's queue.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run()
            } else {
                handler.post { action.run() }
            }
        }
    }
}
