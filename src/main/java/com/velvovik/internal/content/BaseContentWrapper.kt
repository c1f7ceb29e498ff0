/*
 * Forwards one shown agent's events to the app's AdCallback. onAdShown adds the wrapper to the
 * shared callbacks and sends the impression event. close and fail take it out again before telling
 * the app, so the list holds only ads still on screen.
 */
package com.velvovik.internal.content

import ads.AdCallback
import ads.AdType
import com.velvovik.internal.UnitManager
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.CASEvents

/**
 * Hands the show events of one agent to the app's [listener]. It stays in the callbacks of
 * SdkServices from shown until closed or failed.
 */
internal class BaseContentWrapper(private val listener: AdCallback) : ContentWrapper {

    /**
     * The ad was closed: the agent is released.
     */
    fun close(owner: MediationAgent) {
        SdkServices.callbacks().remove(this)
        // Closing clears the agent's whole session, while a failed show only drops this listener
        // from it.
        owner.clearSession()
        listener.onClosed()
    }

    fun fail(owner: MediationAgent, error: Throwable) {
        SdkServices.callbacks().remove(this)
        owner.setContentListener(null)
        // A failure without a message reaches the app as an empty string.
        listener.onShowFailed(error.message.orEmpty())
    }

    override fun onAdFailed(agent: MediationAgent, error: Throwable) = fail(agent, error)

    override fun onContentUpdated() {
    }

    override fun onShowRequested(agent: MediationAgent) {
        // The network gives no revenue, so the unit's price stands as the estimate.
        listener.onRevenue(agent, agent.price, 0)
    }

    override fun onAdShown(agent: MediationAgent) {
        // Added before the app hears onShown, so AdContentHolder already finds this ad inside that
        // callback.
        SdkServices.callbacks().add(this)
        UnitManager.sendEvent(CASEvents.impressionEvent, agent)
        listener.onShown(agent)
    }

    override fun onAdClicked(agent: MediationAgent) = listener.onClicked()

    override fun onRevenue(agent: MediationAgent, price: Double, precision: Int) =
        listener.onRevenue(agent, price, precision)

    /**
     * Only a rewarded ad rewards the app; an interstitial's completed video does not.
     */
    override fun onComplete(agent: MediationAgent) {
        if (agent.adType == AdType.Rewarded.value) listener.onComplete()
    }
}
