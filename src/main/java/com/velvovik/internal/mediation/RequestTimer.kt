/*
 * Tracks the one agent being loaded and the timeout that marks it; cancel forgets both.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdThreads
import com.velvovik.sdk.base.CancelableTask

/**
 * Loads one agent at a time, marking it pending when it does not answer in time.
 */
internal class RequestTimer(private val timeoutMillis: Int = 30000) {

    private var agent: MediationAgent? = null
    private var timeout: CancelableTask? = null

    fun start(agent: MediationAgent) {
        // Only one timeout is pending at a time, because the previous agent's is cancelled first;
        // the default waits 30000 ms, or 30 seconds.
        cancel()
        this.agent = agent
        // The agent stays current while it reports, so its failure resumes the waterfall.
        timeout = AdThreads.postWorkerDelayed(timeoutMillis) { agent.markTimedOut() }
        agent.markLoading()
    }

    fun isRequestFor(agent: MediationAgent): Boolean = this.agent == agent

    fun cancel() {
        timeout?.cancel()
        timeout = null
        agent = null
    }
}
