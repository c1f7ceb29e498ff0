/*
 * Adapts an InMobi interstitial to the mediation agent with the same two paths as the banner. The
 * bidding path fetches through the preload manager, reports to the bidding unit, and renders in
 * onBeforeLoad; without a bidding unit it loads directly. showAd shows the ad only when InMobi
 * reports it ready. The listener turns display, click, dismiss, reward and failure events into
 * agent calls.
 */
package com.velvovik.adapters.inmobi

import android.app.Activity
import android.content.Context
import androidx.annotation.MainThread
import com.velvovik.mediation.MediationAgent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

class InterstitialAgent(
    placementId: Long,
    bidding: InMobiBiddingUnit?
) : MediationAgent(placementId.toString()), InMobiBiddingUnit.BiddingAgent {

    var interstitial: InMobiInterstitial? = null
        private set

    /**
     * After clearSession drops the interstitial, this returns false even if the base state counts
     * as loaded.
     */
    override fun isLoaded(): Boolean = super.isLoaded() && interstitial != null

    private val listener = InterstitialListener(bidding)

    override fun load(context: Context, unit: InMobiBiddingUnit) {
        // Builds on the given context when it is an Activity, otherwise on the agent's activity.
        // An existing interstitial is reused.
        val interstitial = interstitial ?: createInterstitial(
            context as? Activity ?: activity
        )
        interstitial.preloadManager.preload()
    }

    override fun onBeforeLoad() {
        (interstitial ?: createInterstitial(activity)).apply {
            // A bidding unit means the ad was preloaded for a bid
            if (listener.biddingUnit != null) preloadManager.load()
            else load()
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun clearSession() {
        super.clearSession()
        interstitial = null
    }

    override fun showAd(activity: Activity) {
        val interstitial = interstitial
        when {
            // A missing or not yet ready interstitial is reported through onNotReady instead of
            // being shown.
            interstitial != null && interstitial.isReady -> interstitial.show()
            else -> onNotReady()
        }
    }

    @MainThread
    fun createInterstitial(activity: Activity): InMobiInterstitial {
        return InMobiInterstitial(activity, placementId.toLong(), listener)
            .apply {
                setExtras(privacySettings.buildPrivacyMap())
                interstitial = this
            }
    }

    inner class InterstitialListener(val biddingUnit: InMobiBiddingUnit?)
        : InterstitialAdEventListener() {
        override fun onAdLoadSucceeded(interstitial: InMobiInterstitial, info: AdMetaInfo) {
            setSessionId(info.creativeID)
            onAdLoaded()
        }

        override fun onAdFetchSuccessful(interstitial: InMobiInterstitial, info: AdMetaInfo) {
            biddingUnit?.onAgentLoaded(this@InterstitialAgent, info)
        }

        override fun onAdFetchFailed(interstitial: InMobiInterstitial, status: InMobiAdRequestStatus) {
            biddingUnit?.onAgentFailed(this@InterstitialAgent, status)
        }

        override fun onAdDismissed(interstitial: InMobiInterstitial) {
            onPrepare()
        }

        override fun onAdClicked(interstitial: InMobiInterstitial, info: Map<Any, Any>) {
            onAdClicked()
        }

        override fun onAdDisplayed(interstitial: InMobiInterstitial, info: AdMetaInfo) {
            onAdShown()
        }

        /**
         * A display failure carries no status, so a fixed message is reported.
         */
        override fun onAdDisplayFailed(interstitial: InMobiInterstitial) {
            failWithMessage("Internal")
        }

        override fun onAdLoadFailed(interstitial: InMobiInterstitial, status: InMobiAdRequestStatus) {
            status.toBiddingError().let { dispatchFailure(it.message, it.code) }
        }

        /**
         * Unlocked rewards are reported to the agent as completion.
         */
        override fun onRewardsUnlocked(interstitial: InMobiInterstitial, rewards: Map<Any, Any>) {
            notifyCompleted()
        }
    }
}
