/*
 * Loads and shows one rewarded ad at a time, much like the interstitial agent but with the load
 * callback passed into the overridable loadRewarded. The agent is its own reward listener, so
 * earning a reward calls notifyCompleted. showAd attaches the shared full-screen callback just
 * before showing, and clearSession detaches it before the base cleanup.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import android.content.Context

import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

open class AdMobRewardedAgent(adUnit: String) : MediationAgent(adUnit),
    OnUserEarnedRewardListener {

    var rewardedAd: RewardedAd? = null
    private val callback = AdMobFullScreenCallback(this)

    init {
        hasShown = true
    }

    /**
     * True only when the base agrees and a rewarded ad is held.
     */
    final override fun isLoaded(): Boolean =
        super.isLoaded() && rewardedAd != null

    final override fun onBeforeLoad() {
        loadRewarded(
            context,
            placementId,
            createRequest(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // The ad is stored before the base is notified, so isLoaded is already true at
                    // that point.
                    rewardedAd = ad
                    setSessionId(ad.responseInfo.responseId)
                    this@AdMobRewardedAgent.onAdLoaded()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    this@AdMobRewardedAgent.handleLoadError(error)
                }
            })
    }

    final override fun loadAd() {
        postLoadOnMainThread()
    }

    /**
     * Overridable so the load call can be replaced while still reporting through the given
     * callback.
     */
    open fun loadRewarded(
        context: Context, adUnit: String,
        request: AdRequest.Builder, callback: RewardedAdLoadCallback
    ) {
        RewardedAd.load(context, adUnit, request.build(), callback)
    }

    final override fun onUserEarnedReward(reward: RewardItem) {
        // Earning the reward is reported through notifyCompleted.
        notifyCompleted()
    }

    final override fun clearSession() {
        // Unlike the interstitial agent, the callback is detached and the ad dropped before the
        // base cleanup runs.
        rewardedAd?.fullScreenContentCallback = null
        rewardedAd = null
        super.clearSession()
    }

    final override fun showAd(activity: Activity) {
        val rewardedAd = rewardedAd
        if (rewardedAd == null) {
            onNotReady()
        } else {
            rewardedAd.fullScreenContentCallback = callback
            rewardedAd.onPaidEventListener = callback
            // Passing this agent as the reward listener sends each earned reward to
            // onUserEarnedReward.
            rewardedAd.show(activity, this)
        }
    }
}
