/*
 * Runs a Yandex rewarded ad under MediationAgent and is itself the ad's event listener.
 * onBeforeLoad creates a fresh RewardedAd for placementId with buildAdRequest and keeps it in
 * rewardedAd. Load failures and clearSession pass that instance to releaseOnMainThread and clear
 * the field, and releaseTarget destroys any RewardedAd it is given.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener

class YandexRewardedAd(placement: String) : MediationAgent(placement),
    RewardedAdEventListener {

    init {
        hasShown = true
        canShow = false
    }

    private var rewardedAd: RewardedAd? = null

    /**
     * Both the base state and a live instance are needed, so a failed or cleared ad never counts
     * as loaded.
     */
    override fun isLoaded(): Boolean {
        return super.isLoaded() && rewardedAd != null
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        if (target is RewardedAd) target.destroy()
    }

    override fun onBeforeLoad() {
        val newAd = RewardedAd(activity)
        newAd.setAdUnitId(placementId)
        newAd.setRewardedAdEventListener(this)
        newAd.loadAd(buildAdRequest())
        rewardedAd = newAd
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        // The failed instance is handed to releaseOnMainThread before the field is dropped, then the error
        // is reported.
        releaseOnMainThread(rewardedAd)
        rewardedAd = null
        reportError(adRequestError)
    }

    override fun onImpression(impressionData: ImpressionData?) {
        // Impression data becomes a bid notice through reportImpression, or leads to
        // onShowRequested when no price can be read.
        reportImpression(impressionData)
    }

    override fun onLeftApplication() = Unit
    override fun onReturnedToApplication() = Unit

    /**
     * A reward leads to notifyCompleted, and dismissal leads to onPrepare.
     */
    override fun onRewarded(reward: Reward) {
        notifyCompleted()
    }

    override fun onAdDismissed() {
        onPrepare()
    }

    override fun clearSession() {
        super.clearSession()
        releaseOnMainThread(rewardedAd)
        rewardedAd = null
    }

    override fun showAd(activity: Activity) {
        val ad = rewardedAd
        // The library's own isLoaded is checked as well; otherwise onNotReady reports that nothing
        // can be shown.
        if (ad != null && ad.isLoaded())
            ad.show()
        else onNotReady()
    }
}
