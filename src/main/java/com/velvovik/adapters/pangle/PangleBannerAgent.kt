/*
 * Loads a Pangle banner at the size picked by sizeType and exposes its view to the view-based
 * mediation layer. The load listener stores the ad, tags the session with its tag id and reports
 * success to the base agent. The stored ad also serves as the PangleAd and client-bidding handle
 * that PangleBidding reads for the price and for win and loss reports. Clearing the session hands
 * the banner to the main-thread release path, where releaseTarget destroys it.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.velvovik.mediation.ViewMediationAgent

internal class PangleBannerAgent(slotId: String) : ViewMediationAgent(slotId),
    PAGBannerAdLoadListener,
    PAGBannerAdInteractionListener, PangleBiddingAd {

    var bannerAd: PAGBannerAd? = null

    override val adView: View?
        get() = bannerAd?.bannerView

    override fun onAdLoaded(ad: PAGBannerAd?) {
        // A null ad is reported as a lost instance rather than as a load error.
        if (ad == null) {
            reportInstanceLost()
            return
        }
        ad.setAdInteractionListener(this)
        setSessionId(ad.getTagId())
        bannerAd = ad
        onAdLoaded()
    }

    override val pangleAd: PangleAd? get() {
        return bannerAd
    }

    override val bidding: PAGClientBidding? get() {
        return bannerAd
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        // Only banner targets are destroyed; any other target gets just the base release.
        if (target is PAGBannerAd) {
            target.destroy()
        }
    }

    override fun loadAd() {
        // sizeType 1 and 2 pick the larger sizes, and any other value falls back to 320x50.
        val size = when (sizeType) {
            1 -> PAGBannerSize.BANNER_W_728_H_90 // Leaderboard
            2 -> PAGBannerSize.BANNER_W_300_H_250 // MediumRectangle
            else -> PAGBannerSize.BANNER_W_320_H_50
        }
        PAGBannerAd.loadAd(placementId, PAGBannerRequest(size), this)
    }

    /**
     * Show and dismiss callbacks need no action for banners.
     */
    override fun onAdShowed() {
    }

    override fun onAdDismissed() {
    }

    override fun onError(code: Int, message: String?) {
        handleError(code, message)
    }

    override fun clearSession() {
        super.clearSession()
        // The old banner is handed to releaseOnMainThread before the reference is dropped, so it still
        // gets released.
        releaseOnMainThread(bannerAd)
        bannerAd = null
    }
}
