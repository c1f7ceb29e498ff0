/*
 * Loads a Pangle interstitial, keeps it until it is shown, and passes Pangle's load, show, dismiss
 * and error callbacks on to the base agent. The stored ad is also the PangleAd and client-bidding
 * handle that PangleBidding reads. The agent counts as loaded only while that ad is held.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest
import com.velvovik.mediation.MediationAgent

internal class PangleInterstitialAgent(slotId: String) : MediationAgent(slotId),
    PAGInterstitialAdLoadListener,
    PAGInterstitialAdInteractionListener, PangleBiddingAd {

    var interstitialAd: PAGInterstitialAd? = null

    override fun isLoaded(): Boolean {
        // Both the base state and a stored ad are needed, so clearSession makes this false.
        return super.isLoaded() && interstitialAd != null
    }

    override val pangleAd: PangleAd? get() {
        return interstitialAd
    }

    override val bidding: PAGClientBidding? get() {
        return interstitialAd
    }

    override fun loadAd() {
        PAGInterstitialAd.loadAd(placementId, PAGInterstitialRequest(), this)
    }

    override fun onAdShowed() {
        onAdShown()
    }

    override fun onAdDismissed() {
        // Dismissal is passed to the base agent as onPrepare.
        onPrepare()
    }

    override fun onError(code: Int, message: String?) {
        handleError(code, message)
    }

    override fun clearSession() {
        super.clearSession()
        // The ad reference is only dropped here; no destroy call is made.
        interstitialAd = null
    }

    override fun showAd(activity: Activity) {
        val ad = interstitialAd
        if (ad == null) {
            onNotReady()
        } else {
            // The interaction listener is attached just before showing, so the show and dismiss
            // callbacks reach this agent.
            ad.setAdInteractionListener(this)
            ad.show(activity)
        }
    }

    override fun onAdLoaded(ad: PAGInterstitialAd?) {
        // A null ad is reported as a lost instance, and nothing is stored.
        if (ad == null) {
            reportInstanceLost()
            return
        }
        setSessionId(ad.getTagId())
        interstitialAd = ad
        onAdLoaded()
    }
}
