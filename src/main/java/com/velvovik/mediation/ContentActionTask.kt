/*
 * Wraps one action code against a MediationAgent so it can run on a Runnable or Callable executor.
 * run dispatches codes 0, 4, 11 and 12 and ignores the rest, logging any exception through the
 * owner. call only handles code 22.
 */
package com.velvovik.mediation

import com.velvovik.internal.content.BaseContentWrapper
import java.util.concurrent.Callable

class ContentActionTask(
    private val owner: MediationAgent,
    val action: Byte,
    val target: Any? = null,
    val error: Any? = null
) : Runnable, Callable<Boolean> {

    override fun call(): Boolean {
        val currentTarget = target
        // Returns true only for action 22 with a non-null target, after releasing it.
        return if (action.toInt() == 22 && currentTarget != null) {
            owner.releaseTarget(currentTarget)
            true
        } else {
            false
        }
    }

    override fun run() {
        try {
            when (action.toInt()) {

                0 -> owner.markLoaded()

                // The target must be a BaseContentWrapper. A failed cast is caught below and
                // logged.
                4 -> (target as BaseContentWrapper).close(owner)

                11 -> try {
                    owner.onBeforeLoad()
                } catch (e: Throwable) {
                    // A failure in onBeforeLoad becomes a load error with code 0 and a 360000
                    // delay.
                    owner.handleLoadError(e.toString(), 0, 360000)
                }

                12
                -> (target as BaseContentWrapper).fail(owner, error as Throwable)
            }
        } catch (e: Throwable) {
            owner.logError("Action $action exception: $e")
        }
    }
}
