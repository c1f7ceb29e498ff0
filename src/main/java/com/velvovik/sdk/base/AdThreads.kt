package com.velvovik.sdk.base

import android.os.HandlerThread
import android.os.Looper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.impl.LooperHandler
import com.velvovik.internal.impl.ThreadFactoryImpl
import com.velvovik.internal.services.SdkServices
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Handlers and a thread pool used to run SDK tasks.
 */
object AdThreads {

    /**
     * Instance of Handler to run tasks in the [Looper] of the main thread.
     */
    val mainHandler =
        LooperHandler(Looper.getMainLooper())

    /**
     * Instance of Handler to run tasks in the "CASHandler" worker looped thread.
     */
    val workerHandler =
        LooperHandler(HandlerThread("CASHandler").apply { start() }.looper)

    /**
     * Core and maximum are both 4 with an unbounded queue, so extra tasks wait in the queue. Idle
     * threads, core ones included, exit after 5 s.
     */
    val workerPool = ThreadPoolExecutor(
        /* corePoolSize = */    4,
        /* maximumPoolSize = */ 4,
        /* keepAliveTime = */   5L,
        /* unit = */ TimeUnit.SECONDS,
        /* workQueue = */ LinkedBlockingQueue(),
        /* threadFactory = */ ThreadFactoryImpl()
    ).apply { allowCoreThreadTimeOut(true) }

    /**
     * Call a method from the main thread and wait for a result with optional time limit.
     * @param action A block of code that returns a result.
     * @param timeout The time limit in seconds or 0 (unlimited).
     * @return The result of the block of code.
     */
    fun <T> callAndWait(timeout: Long, @MainThread action: Callable<T>): T {
        // Posting and then blocking on the main thread itself would never finish, so the action
        // runs directly.
        return if (Looper.myLooper() == mainHandler.looper) {
            // We are already on the main thread, so invoke directly
            action.call()
        } else {
            // We are on a different thread, so we need to post to the main thread
            val future = FutureTask(action)
            mainHandler.post(future)

            // Zero waits without limit. Otherwise get throws TimeoutException after timeout
            // seconds, and a failure in the action arrives as ExecutionException.
            if (timeout == 0L) {
                // No timeout, so just get the result
                future.get()
            } else {
                // Timeout, so wait for a result or the timeout to expire
                future.get(timeout, TimeUnit.SECONDS)
            }
        }
    }

    fun isNetworkOnline(): Boolean = SdkServices.networkStatus.isOnline()

    /**
     * Post a runnable to the main thread to be executed after the given delay in milliseconds.
     * @param delayMillis The delay in milliseconds before executing the runnable.
     * @param action The runnable to execute after the delay.
     * @return A CancelableTask instance that can be used to cancel the runnable.
     */
    fun postMainDelayed(
        delayMillis: Int,
        @MainThread action: Runnable
    ): CancelableTask? {
        return mainHandler.postDelayedCancelable(delayMillis, action)
    }

    fun postMain(@MainThread action: Runnable) {
        // The cancel handle is discarded, so this task cannot be cancelled.
        mainHandler.postDelayedCancelable(0, action)
    }

    /**
     * Post a runnable to the worker thread to be executed after the given delay in milliseconds.
     * @param delayMillis The delay in milliseconds before executing the runnable.
     * @param action The runnable to execute after the delay.
     * @return A CancelableTask instance that can be used to cancel the runnable.
     */
    fun postWorkerDelayed(
        delayMillis: Int,
        @WorkerThread action: Runnable
    ): CancelableTask? {
        return workerHandler.postDelayedCancelable(delayMillis, action)
    }

    /**
     * Post a runnable to execute on the worker thread.
     * @param action The runnable to execute.
     */
    fun postWorker(@WorkerThread action: Runnable) {
        // Unlike postWorkerImmediate, this uses plain post and gives no cancel handle.
        workerHandler.post(action)
    }

    fun executePool(action: Runnable) {
        workerPool.execute(action)
    }

    fun postWorkerImmediate(@WorkerThread action: Runnable) {
        workerHandler.postDelayedCancelable(0, action)
    }
}
