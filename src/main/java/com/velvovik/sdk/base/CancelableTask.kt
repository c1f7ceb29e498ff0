package com.velvovik.sdk.base

import android.os.Handler

interface CancelableTask : Runnable {
    fun isActive(): Boolean

    /**
     * Cancel the runnable. The runnable will be removed from the handler if it has not yet been executed.
     */
    fun cancel()

    /**
     * Records the handler that cancel removes this task from.
     */
    fun attachHandler(handler: Handler)
}
