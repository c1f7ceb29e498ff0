/*
 * Loads and shows one AdColony full-screen ad, for either a plain interstitial or a
 * reward-required slot. loadAd requests the ad, adding bid markup when present. RewardedListener
 * keeps the filled AdColonyInterstitial in ad and reports loaded, failed, shown, clicked and
 * closed. It reacts only to events for this agent's zone or its held ad. showAd plays the held ad
 * and registers this object for reward callbacks when rewardRequired is set, and onReward then
 * reports completion. clearSession destroys and drops the held ad.
 */
package com.velvovik.adapters.adcolony

import android.app.Activity
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyReward
import com.adcolony.sdk.AdColonyRewardListener
import com.adcolony.sdk.AdColonyZone
import com.velvovik.mediation.MediationAgent

internal class AdColonyRewarded(
    zoneId: String,
    private val rewardRequired: Boolean,
    private val adMarkup: String?,
) : MediationAgent(zoneId), AdColonyRewardListener {

    private var ad: AdColonyInterstitial? = null

    private val adWaterfallListener = RewardedListener()

    init {
        // The agent starts with canShow set to false.
        canShow = false
    }

    private fun isSdkNotReady(): Boolean {
        return AdColony.getSDKVersion().isEmpty()
    }

    override fun isLoaded(): Boolean {
        // Both the base state and a held ad are needed. After clearSession, for example, this
        // returns false.
        return super.isLoaded() && ad != null
    }

    override fun loadAd() {
        if (isSdkNotReady()) {
            return dispatchFailure("Not initialized", 0, 5000)
        }
        val options = AdColonyAdOptions()
        if (adMarkup != null) {
            options.setOption("adm", adMarkup)
        }
        AdColony.requestInterstitial(placementId, adWaterfallListener, options)
    }

    override fun clearSession() {
        super.clearSession()
        // The ad is destroyed before the reference is dropped. A null ad is skipped.
        ad?.destroy()
        ad = null
    }

    override fun showAd(activity: Activity) {
        val ad = ad
        // Shows only with a held ad whose isExpired() is false. Otherwise it reports not ready.
        if (ad != null && !ad.isExpired()) {
            if (rewardRequired) {
                // Only reward-required agents pass themselves to AdColony.setRewardListener.
                AdColony.setRewardListener(this)
            }
            if (!ad.show())
                // A false result from show() is reported as a show failure.
                failWithMessage("Look at AdColony console for details")
        } else {
            onNotReady()
        }
    }

    override fun onReward(reward: AdColonyReward) {
        // This fires only after setRewardListener(this) in showAd, so only reward-required agents
        // complete here.
        notifyCompleted()
    }

    private inner class RewardedListener : AdColonyInterstitialListener() {

        override fun onOpened(ad: AdColonyInterstitial?) {
            // Each event below acts only when it concerns the currently held ad. Events for any
            // other instance are ignored.
            if (this@AdColonyRewarded.ad == ad) onAdShown()
        }

        override fun onExpiring(ad: AdColonyInterstitial?) {
            // An expiring ad is reported as failure code 1001 with 0 as the third argument.
            if (this@AdColonyRewarded.ad == ad) dispatchFailure("Content expiring", 1001, 0)
        }

        override fun onLeftApplication(ad: AdColonyInterstitial?) {
        }

        override fun onClosed(ad: AdColonyInterstitial?) {
            // A close is passed on as onPrepare.
            if (this@AdColonyRewarded.ad == ad) onPrepare()
        }

        override fun onClicked(ad: AdColonyInterstitial?) {
            if (this@AdColonyRewarded.ad == ad) onAdClicked()
        }

        override fun onRequestFilled(ad: AdColonyInterstitial?) {
            // A fill for another zone is dropped without ending the load.
            if (placementId != ad?.getZoneID()) return
            // A rewarded zone must offer a reward
            if (rewardRequired) {
                val zone = AdColony.getZone(placementId)
                // Missing zone info does not fail the load. Only zone info whose isRewarded() is false
                // does.
                if (zone != null && !zone.isRewarded()) {
                    return dispatchFailure("Zone used for rewarded video have no reward option", 6)
                }
            }
            // The ad is stored only after the reward check passes, so a rejected fill leaves the
            // field unchanged.
            this@AdColonyRewarded.ad = ad
            onAdLoaded()
        }

        override fun onRequestNotFilled(zone: AdColonyZone?) {
            if (zone == null || placementId != zone.getZoneID()) return
            // This is the inverse of the banner check: getZoneType() == 1 is rejected here.
            if (zone.getZoneType() == 1) {
                dispatchFailure("Ad Zone have invalid format", 6)
            } else if (zone.isValid()) {
                failWithCode(3)
            } else {
                dispatchFailure("Ad Zone invalid", 0)
            }
        }
    }
}
