/*
 * Subclasses implement invoke. run calls it only while the task is active, and a false result
 * deactivates the task.
 */
package com.velvovik.sdk.base

import android.os.Handler
import java.util.concurrent.atomic.AtomicBoolean

abstract class CancelableRunnable : () -> Boolean, CancelableTask {

    private val active = AtomicBoolean(true)
    private var handler: Handler? = null

    final override fun attachHandler(handler: Handler) {
        this.handler = handler
        // Attaching a handler reactivates a cancelled task.
        active.set(true)
    }

    final override fun isActive(): Boolean = active.get()

    final override fun cancel() {
        // getAndSet makes only the first cancel remove the task from the attached handler.
        if (active.getAndSet(false)) {
            handler?.removeCallbacks(this)
        }
    }

    override fun run() {
        if (active.get() && !invoke()) {
            active.set(false)
        }
    }
}
