package com.velvovik.adapters.vungle

import android.view.View
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads
import com.vungle.warren.AdConfig
import com.vungle.warren.error.VungleException
import com.vungle.warren.w_2
import com.vungle.warren.y_2

/**
 * Native agent. Its callbacks do not check the placement id.
 */
internal class VungleNativeAdapter(placement: String, private val adMarkup: String?) :
    ViewMediationAgent(placement), y_2 {

    private var nativeAd: VungleNativeAd? = null

    override var adView: View? = null

    override fun creativeId(creativeId: String?) {
        setSessionId(creativeId)
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? VungleNativeAd)?.destroy()
    }

    override fun loadAd() {
        val adLoader = w_2(context, placementId)
        adLoader.v(AdConfig(), adMarkup, this)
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

    override fun onNativeAdLoaded(ad: w_2?) {
        if (ad == null) {
            // A null ad fails with code 3.
            failWithCode(3)
        } else {
            // The content is built on the main thread 10 ms after the callback.
            AdThreads.postMainDelayed(10) {
                ad.createNativeAd(this)
            }
        }
    }

    private fun w_2.createNativeAd(adLoader: VungleNativeAdapter) {
        val nativeAd = VungleNativeAd(this)
        adLoader.adView = nativeAd.createNativeView(adLoader, adLoader.size)
        // The content is kept only if a view was created. Otherwise adView stays null.
        if (adLoader.adView != null) adLoader.nativeAd = nativeAd
    }

    override fun clearSession() {
        super.clearSession()
        // The content goes to postAsync before both fields are cleared.
        postAsync(nativeAd)
        nativeAd = null
        adView = null
    }
}
