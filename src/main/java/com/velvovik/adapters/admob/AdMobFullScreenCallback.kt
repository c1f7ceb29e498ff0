/*
 * Turns full-screen ad events into calls on one MediationAgent, and is reused as both the content
 * callback and the paid-event listener for interstitial and rewarded ads.
 */
package com.velvovik.adapters.admob

import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener

class AdMobFullScreenCallback(private val agent: MediationAgent) : FullScreenContentCallback(),
    OnPaidEventListener {

    /**
     * Dismissal calls onPrepare on the agent, not a dedicated close handler.
     */
    override fun onAdDismissedFullScreenContent() {
        agent.onPrepare()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        agent.failWithMessage(error.toString())
    }

    override fun onAdImpression() {
        agent.onAdShown()
    }

    override fun onAdClicked() {
        agent.onAdClicked()
    }

    override fun onPaidEvent(value: AdValue) {
        agent.handlePaidEvent(value)
    }
}
