/*
 * Routes IronSource demand-only interstitial and rewarded callbacks to the agent created for each
 * instance id. createAgent returns the new agent at once but adds it to its map only in a block
 * posted to the main thread, so a callback handled before that block runs finds no entry and does
 * nothing. Ready or load success maps to onAdLoaded, opened to onAdShown, closed to onPrepare,
 * load failure to reportError and show failure to failWithMessage. A second createAgent for the
 * same id replaces the earlier map entry.
 */
package com.velvovik.adapters.ironsource

import ads.AdType
import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdThreads
import com.ironsource.environment.ContextProvider
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class DemandOnlyAdListener : ISDemandOnlyInterstitialListener,
    ISDemandOnlyRewardedVideoListener {

    /**
     * Keyed by instance id. One map per ad type, so the same id can hold an interstitial and a
     * rewarded agent.
     */
    private val interstitialAgents = HashMap<String, MediationAgent>()
    private val rewardedAgents = HashMap<String, MediationAgent>()

    fun createAgent(instanceId: String, adType: Int): MediationAgent {
        // Any adType other than the interstitial value yields a rewarded agent and is stored in
        // rewardedAgents.
        val agent = if (adType == AdType.Interstitial.value) DemandOnlyInterstitial(instanceId)
        else DemandOnlyRewardedVideo(instanceId)
        AdThreads.postMain {
            if (adType == AdType.Interstitial.value) {
                interstitialAgents[instanceId] = agent
            } else {
                rewardedAgents[instanceId] = agent
            }
        }
        return agent
    }

    override fun onInterstitialAdClicked(instanceId: String?) {
        // A null id, or an id with no registered agent, makes every callback here a no-op.
        instanceId?.let { interstitialAgents[it]?.onAdClicked() }
    }

    override fun onInterstitialAdClosed(instanceId: String?) {
        instanceId?.let { interstitialAgents[it]?.onPrepare() }
    }

    override fun onInterstitialAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        instanceId?.let {
            interstitialAgents[it]?.reportError(error)
        }
    }

    override fun onInterstitialAdOpened(instanceId: String?) {
        instanceId?.let { interstitialAgents[it]?.onAdShown() }
    }

    override fun onInterstitialAdReady(instanceId: String?) {
        instanceId?.let { interstitialAgents[it]?.onAdLoaded() }
    }

    override fun onInterstitialAdShowFailed(instanceId: String?, error: IronSourceError?) {
        instanceId?.let {
            // A null error, or one with no message, is reported as "Empty error".
            interstitialAgents[it]?.failWithMessage(error?.errorMessage ?: "Empty error")
        }
    }

    override fun onRewardedVideoAdClicked(instanceId: String?) {
        instanceId?.let { rewardedAgents[it]?.onAdClicked() }
    }

    override fun onRewardedVideoAdClosed(instanceId: String?) {
        instanceId?.let { rewardedAgents[it]?.onPrepare() }
    }

    override fun onRewardedVideoAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        instanceId?.let {
            rewardedAgents[it]?.reportError(error)
        }
    }

    override fun onRewardedVideoAdLoadSuccess(instanceId: String?) {
        instanceId?.let { rewardedAgents[it]?.onAdLoaded() }
    }

    override fun onRewardedVideoAdOpened(instanceId: String?) {
        instanceId?.let { rewardedAgents[it]?.onAdShown() }
    }

    override fun onRewardedVideoAdRewarded(instanceId: String?) {
        // The reward is signalled through notifyCompleted. The later close callback still goes to
        // onPrepare.
        instanceId?.let { rewardedAgents[it]?.notifyCompleted() }
    }

    override fun onRewardedVideoAdShowFailed(instanceId: String?, error: IronSourceError?) {
        instanceId?.let {
            rewardedAgents[it]?.failWithMessage(error?.errorMessage ?: "Empty error")
        }
    }

    /**
     * Interstitial agent that is created with canShow false. loadAd reports loaded at once when
     * the SDK already has an ad ready for placementId; otherwise it requests one and waits for
     * onInterstitialAdReady.
     */
    private class DemandOnlyInterstitial(instanceId: String) : MediationAgent(instanceId) {

        init {
            canShow = false
        }

        override fun loadAd() {
            if (IronSource.isISDemandOnlyInterstitialReady(placementId)) {
                onAdLoaded()
            } else {
                IronSource.loadISDemandOnlyInterstitial(activity, placementId)
            }
        }

        override fun showAd(activity: Activity) {
            val instanceId = placementId
            if (IronSource.isISDemandOnlyInterstitialReady(instanceId)) {
                // The demand-only show call takes no activity, so the caller's activity is handed
                // to the SDK's ContextProvider first.
                ContextProvider.getInstance().updateActivity(activity)
                IronSource.showISDemandOnlyInterstitial(instanceId)
            } else {
                // With no ready ad nothing is shown and the agent reports onNotReady.
                onNotReady()
            }
        }
    }

    /**
     * Rewarded counterpart of the interstitial agent, using the availability check. The reward
     * arrives through onRewardedVideoAdRewarded as notifyCompleted.
     */
    private class DemandOnlyRewardedVideo(instanceId: String) : MediationAgent(instanceId) {

        init {
            canShow = false
        }

        override fun loadAd() {
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(placementId)) {
                onAdLoaded()
            } else {
                IronSource.loadISDemandOnlyRewardedVideo(activity, placementId)
            }
        }

        override fun showAd(activity: Activity) {
            val instanceId = placementId
            if (IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)) {
                // As with interstitials, the show activity reaches the SDK only through
                // ContextProvider.
                ContextProvider.getInstance().updateActivity(activity)
                IronSource.showISDemandOnlyRewardedVideo(instanceId)
            } else {
                onNotReady()
            }
        }
    }
}
