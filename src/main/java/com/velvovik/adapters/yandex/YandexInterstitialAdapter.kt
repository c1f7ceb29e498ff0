/*
 * Loads and shows a Yandex interstitial, holding it in interstitialAd. onBeforeLoad creates the ad
 * on the activity, registers this agent as its listener and starts loading. A load failure or
 * clearSession releases the ad through releaseOnMainThread and clears the field, and dismissal
 * calls onPrepare.
 */
package com.velvovik.adapters.yandex

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

internal class YandexInterstitialAdapter(placement: String)
    : MediationAgent(placement), InterstitialAdEventListener {

    init {
        hasShown = true
        canShow = false
    }

    var interstitialAd: InterstitialAd? = null

    /**
     * Both the base state and a held ad are required, so after a failed or cleared load the agent
     * reads as not loaded.
     */
    override fun isLoaded(): Boolean =
        super.isLoaded() && interstitialAd != null

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? InterstitialAd)?.destroy()
    }

    override fun onBeforeLoad() {
        interstitialAd = InterstitialAd(activity).apply {
            setAdUnitId(placementId)
            setInterstitialAdEventListener(this@YandexInterstitialAdapter)
            loadAd(buildAdRequest())
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdDismissed() {
        onPrepare()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        releaseOnMainThread(interstitialAd)
        interstitialAd = null
        reportError(error)
    }

    override fun onImpression(data: ImpressionData?) {
        reportImpression(data)
    }

    override fun clearSession() {
        super.clearSession()

        releaseOnMainThread(interstitialAd)
        interstitialAd = null
    }

    override fun showAd(activity: Activity) {
        // Copying the property to a local lets the null check smart-cast. If the SDK reports the
        // ad as not loaded, onNotReady is called instead of show.
        val interstitialAd = interstitialAd
        if (interstitialAd != null && interstitialAd.isLoaded) {
            interstitialAd.show()
        } else {
            onNotReady()
        }
    }

    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}
}
