/*
 * Interstitial agent on AppLovin. loadAd requests an interstitial-sized ad by size or by zone, and
 * adReceived stores it. showAd wraps the stored ad in a new AppLovinInterstitialAd for the given
 * activity. Display, click and hide callbacks feed onAdShown, onAdClicked and onPrepare.
 * clearSession drops the stored ad, so isLoaded turns false until the next load.
 */
package com.velvovik.adapters.applovin

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.MediationAgent

class AppLovinInterstitial(
    zoneId: String,
    sdk: AppLovinSdk
) : MediationAgent(zoneId), AppLovinAdLoadListener, AppLovinAdDisplayListener,
    AppLovinAdClickListener {

    private val sdk = sdk

    private var loadedAd: AppLovinAd? = null
    /**
     * Both the base state and a held ad are required, so a null received ad or a cleared session
     * reads as not loaded.
     */
    override fun isLoaded(): Boolean =
        super.isLoaded() && loadedAd != null

    override fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }

    override fun adDisplayed(ad: AppLovinAd?) {
        onAdShown()
    }

    override fun adHidden(ad: AppLovinAd?) {
        onPrepare()
    }

    override fun adReceived(ad: AppLovinAd?) {
        // A null ad is stored as is, and the session id is then null.
        loadedAd = ad
        setSessionId(ad?.adIdNumber?.toString())
        onAdLoaded()
    }

    override fun failedToReceiveAd(errorCode: Int) {
        with(AppLovinInternals) { handleErrorCode(errorCode) }
    }

    override fun loadAd() {
        if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, this)
        } else {
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
    }

    override fun clearSession() {
        super.clearSession()
        loadedAd = null
    }

    override fun showAd(activity: Activity) {
        val ad = loadedAd
        // A missing ad calls onNotReady without creating a wrapper.
        if (ad == null) {
            onNotReady()
            return
        }
        // A new wrapper is built for each show. This agent is its click and display listener, so
        // adDisplayed and adHidden reach the agent.
        val interstitialAd = AppLovinInterstitialAd.create(sdk, activity)
        interstitialAd.setAdClickListener(this)
        interstitialAd.setAdDisplayListener(this)
        interstitialAd.showAndRender(ad)
    }
}
