/*
 * Loads Vungle native ads and exposes them as mediation views. loadAd starts a NativeAd load with
 * this adapter as listener; onNativeAdLoaded posts to the main thread with a 10 ms delay, wraps
 * the ad in VungleNativeAd and builds the view with createNativeView. Load and play errors go
 * through reportError, and clearSession hands the content to releaseOnMainThread, whose
 * releaseTarget destroys it.
 */
package com.velvovik.adapters.vungle

import android.view.View
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads
import com.vungle.warren.AdConfig
import com.vungle.warren.NativeAd
import com.vungle.warren.NativeAdListener
import com.vungle.warren.error.VungleException

internal class VungleNativeAdapter(placement: String, private val adMarkup: String?) :
    ViewMediationAgent(placement), NativeAdListener {

    private var nativeAd: VungleNativeAd? = null

    override var adView: View? = null

    override fun creativeId(creativeId: String?) {
        setSessionId(creativeId)
    }

    override fun releaseTarget(target: Any) {
        // Runs the base release first, then destroys the target only if it is the wrapped native
        // content.
        super.releaseTarget(target)
        (target as? VungleNativeAd)?.destroy()
    }

    override fun loadAd() {
        // A fresh NativeAd is built on each load, with a default AdConfig.
        NativeAd(context, placementId).loadAd(AdConfig(), adMarkup, this)
    }

    override fun onAdClick(id: String?) {
        onAdClicked()
    }

    override fun onAdImpression(id: String?) {
        onAdShown()
    }

    override fun onAdLeftApplication(id: String?) {
    }

    override fun onAdLoadError(id: String?, error: VungleException?) {
        reportError(error)
    }

    override fun onAdPlayError(id: String?, error: VungleException?) {
        reportError(error)
    }

    override fun onNativeAdLoaded(ad: NativeAd?) {
        if (ad == null) {
            // A load callback without an ad fails with code 3 and builds no view.
            failWithCode(3)
        } else {
            AdThreads.postMainDelayed(10) {
                ad.createNativeAd(this)
            }
        }
    }

    private fun NativeAd.createNativeAd(agent: VungleNativeAdapter) {
        val nativeAd = VungleNativeAd(this)
        agent.adView = nativeAd.createNativeView(agent, agent.size)
        // The wrapper is kept only when createNativeView returned a view, so a failed build leaves
        // nativeAd unchanged.
        if (agent.adView != null) agent.nativeAd = nativeAd
    }

    override fun clearSession() {
        super.clearSession()
        // The content goes to releaseOnMainThread before both fields are cleared.
        releaseOnMainThread(nativeAd)
        nativeAd = null
        adView = null
    }
}
