/*
 * Posts delayed runnables on a given Looper and returns a handle that can cancel them before they
 * run.
 */
package com.velvovik.internal.impl

import android.os.Handler
import android.os.Looper
import com.velvovik.sdk.base.CancelableRunnable
import com.velvovik.sdk.base.CancelableTask

class LooperHandler(looper: Looper) : Handler(looper) {

    /**
     * Posts [action] after [delayMillis], wrapped in a task that can be cancelled.
     */
    fun postDelayedCancelable(delayMillis: Int, action: Runnable): CancelableTask {
        // An action that is already a CancelableTask is posted as it is; any other one is wrapped.
        val task = action as? CancelableTask ?: object : CancelableRunnable() {
            override fun invoke(): Boolean {
                action.run()
                return false
            }
        }
        task.attachHandler(this)
        postDelayed(task, delayMillis.toLong())
        return task
    }
}
