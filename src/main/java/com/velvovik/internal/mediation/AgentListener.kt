/*
 * Callbacks through which an agent reports that its request loaded, failed or was removed.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.MediationAgent

/**
 * The request listener of an agent.
 */
interface AgentListener {
    fun onAgentLoaded(agent: MediationAgent)

    fun onAgentFailed(agent: MediationAgent)

    fun onAgentRemoved(agent: MediationAgent)
}
