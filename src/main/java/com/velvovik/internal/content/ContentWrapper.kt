/*
 * The show events that an agent reports to the listener set through setContentListener;
 * BaseContentWrapper forwards them to an AdCallback.
 */
package com.velvovik.internal.content

import com.velvovik.mediation.MediationAgent

/**
 * The content listener of a shown agent: the app side of its show events.
 */
interface ContentWrapper {
    fun onAdFailed(agent: MediationAgent, error: Throwable)

    fun onContentUpdated()

    fun onShowRequested(agent: MediationAgent)

    fun onAdShown(agent: MediationAgent)

    fun onAdClicked(agent: MediationAgent)

    fun onRevenue(agent: MediationAgent, price: Double, precision: Int)

    fun onComplete(agent: MediationAgent)
}
