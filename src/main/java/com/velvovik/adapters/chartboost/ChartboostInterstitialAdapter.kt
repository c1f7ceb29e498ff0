/*
 * Supplies the Chartboost Interstitial for the shared full-screen flow, built from the placement
 * ID, this adapter as its callback, and the mediation value.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback

internal class ChartboostInterstitialAdapter(
    location: String, private val mediation: Mediation
) : ChartboostFullscreenAdapter(location), InterstitialCallback {

    override fun createAd(): Ad {
        return Interstitial(placementId, this, mediation)
    }
}
