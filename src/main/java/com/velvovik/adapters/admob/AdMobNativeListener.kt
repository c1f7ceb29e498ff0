/*
 * Loads native ads for an agent through an AdLoader, with itself as both the native-ad listener
 * and the ad listener. A loaded ad is handled after a posted delay: it gets paid-event forwarding,
 * sets the session id and is wrapped and passed to the agent. Click, failure and revenue events go
 * straight to the agent.
 */
package com.velvovik.adapters.admob

import androidx.annotation.MainThread

import com.velvovik.mediation.MediationAgent
import com.velvovik.sdk.base.AdThreads
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobNativeListener(private val agent: MediationAgent)
    : AdListener(), NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {

    @MainThread
    fun loadNativeAd(adUnit: String, request: AdRequest, options: NativeAdOptions) {
        AdLoader.Builder(agent.context, adUnit)
            .withNativeAdOptions(options)
            .forNativeAd(this)
            .withAdListener(this)
            .build().loadAd(request)
    }

    override fun onAdClicked() {
        agent.onAdClicked()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        agent.handleLoadError(error)
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The delay of 10 runs the work later through AdThreads; the session id is set before
        // onNativeLoaded, and responseInfo may be null here.
        AdThreads.postMainDelayed(10) {
            nativeAd.setOnPaidEventListener(this)
            agent.setSessionId(nativeAd.responseInfo?.responseId)
            agent.onNativeLoaded(AdMobNativeAd(nativeAd))
        }
    }

    override fun onPaidEvent(value: AdValue) {
        agent.handlePaidEvent(value)
    }

}
