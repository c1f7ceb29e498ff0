/*
 * Rewarded agent on AppLovin. Each loadAd creates a new incentivized interstitial, by zone when a
 * placement is set, stores it, and preloads it with this as load listener. showAd plays the stored
 * ad only when the SDK reports it ready. clearSession drops the instance so the next load makes a
 * new one.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinIncentivizedInterstitial
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent

class AppLovinRewarded(
    zoneId: String,
    sdk: AppLovinSdk
) : MediationAgent(zoneId), AppLovinAdLoadListener, AppLovinAdDisplayListener,
    AppLovinAdClickListener, AppLovinAdRewardListener {

    private val sdk = sdk
    private var incentivizedAd: AppLovinIncentivizedInterstitial? = null

    override fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }

    override fun adDisplayed(ad: AppLovinAd?) {
        onAdShown()
    }

    /**
     * Hiding calls onPrepare, as the interstitial agent does.
     */
    override fun adHidden(ad: AppLovinAd?) {
        onPrepare()
    }

    override fun adReceived(ad: AppLovinAd?) {
        // Only the session id is taken from the ad, and it is null for a null ad. The ad itself
        // stays inside incentivizedAd.
        setSessionId(ad?.adIdNumber?.toString())
        onAdLoaded()
    }

    override fun failedToReceiveAd(errorCode: Int) {
        with(AppLovinInternals) { handleErrorCode(errorCode) }
    }

    override fun loadAd() {
        val ad = if (placementId.isEmpty()) {
            AppLovinIncentivizedInterstitial.create(sdk)
        } else {
            AppLovinIncentivizedInterstitial.create(placementId, sdk)
        }
        // It is stored before preload, so showAd can find it once adReceived fires.
        incentivizedAd = ad
        ad.preload(this)
    }

    override fun clearSession() {
        super.clearSession()
        incentivizedAd = null
    }

    override fun showAd(activity: Activity) {
        val ad = incentivizedAd
        // A missing instance and one not yet ready both call onNotReady.
        if (ad != null && ad.isAdReadyToDisplay) {
            // This agent fills the reward, display and click listener slots. The video playback
            // listener is null.
            ad.show(activity, this, null, this, this)
        } else {
            onNotReady()
        }
    }

    override fun userOverQuota(ad: AppLovinAd?, response: Map<String, String>?) {

    }

    override fun validationRequestFailed(ad: AppLovinAd?, responseCode: Int) {

    }

    override fun userRewardRejected(ad: AppLovinAd?, response: Map<String, String>?) {

    }

    /**
     * Only a verified reward calls notifyCompleted. Over-quota, rejected and failed validation grant
     * nothing.
     */
    override fun userRewardVerified(ad: AppLovinAd?, response: Map<String, String>?) {
        notifyCompleted()
    }
}
