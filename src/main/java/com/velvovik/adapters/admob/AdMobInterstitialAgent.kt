/*
 * Loads and shows one interstitial at a time. loadAd calls postLoadOnMainThread, onBeforeLoad
 * calls loadInterstitial, and a successful load stores the ad that isLoaded and showAd depend on.
 * showAd attaches the shared callback just before showing, and clearSession detaches it and drops
 * the ad.
 */
package com.velvovik.adapters.admob

import android.app.Activity
import android.content.Context

import com.velvovik.mediation.MediationAgent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

open class AdMobInterstitialAgent(adUnit: String) : MediationAgent(adUnit) {

    var interstitialAd: InterstitialAd? = null
    private val callback = AdMobFullScreenCallback(this)

    init {
        hasShown = true
    }

    /**
     * True only when the base agrees and an ad object is held, so a cleared session reports not
     * loaded.
     */
    final override fun isLoaded(): Boolean =
        super.isLoaded() && interstitialAd != null

    final override fun onBeforeLoad() {
        loadInterstitial(context, placementId, createRequest())
    }

    final override fun loadAd() {
        postLoadOnMainThread()
    }

    open fun loadInterstitial(
        context: Context, adUnit: String, request: AdRequest.Builder
    ) {
        InterstitialAd.load(context, adUnit, request.build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                // The ad is stored before onAdLoaded, so isLoaded is already true when the base is
                // told.
                interstitialAd = ad
                setSessionId(ad.responseInfo.responseId)
                this@AdMobInterstitialAgent.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                this@AdMobInterstitialAgent.handleLoadError(error)
            }
        })
    }

    final override fun clearSession() {
        super.clearSession()
        interstitialAd?.fullScreenContentCallback = null
        interstitialAd = null
    }

    /**
     * Without a stored ad this reports not ready instead of showing.
     */
    final override fun showAd(activity: Activity) {
        val interstitialAd = interstitialAd
        if (interstitialAd == null) {
            onNotReady()
        } else {
            interstitialAd.fullScreenContentCallback = callback
            interstitialAd.onPaidEventListener = callback
            interstitialAd.show(activity)
        }
    }
}
