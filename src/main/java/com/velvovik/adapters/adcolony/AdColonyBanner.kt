/*
 * Loads and holds one AdColony banner view for a mediation slot. loadAd builds request options,
 * adding bid markup when present, and picks a size from sizeType. AdColony then answers through
 * BannerListener, whose fill or no-fill callbacks either keep the view as ad and report loaded, or
 * dispatch a failure. clearSession releases the held view on the main thread. releaseTarget
 * destroys any AdColonyAdView handed to it.
 */
package com.velvovik.adapters.adcolony

import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdOptions
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone
import com.velvovik.mediation.ViewMediationAgent

internal class AdColonyBanner(
    zoneId: String,
    private val adMarkup: String?,
) : ViewMediationAgent(zoneId) {

    private var ad: AdColonyAdView? = null
    private val adWaterfallListener = BannerListener()

    override val adView: AdColonyAdView?
        get() = ad

    private fun isSdkNotReady(): Boolean {
        // An empty result from AdColony.getSDKVersion() counts as not initialized, and the load fails before any
        // request.
        return AdColony.getSDKVersion().isEmpty()
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        if (target is AdColonyAdView) {
            // Only AdColonyAdView targets are destroyed here. Other targets get just the base
            // release.
            target.destroy()
        }
    }

    override fun clearSession() {
        super.clearSession()
        // The view is released before the field is cleared, so the reference is still available to
        // the release call.
        releaseOnMainThread(ad)
        ad = null
    }

    override fun loadAd() {
        if (isSdkNotReady()) {
            return dispatchFailure("Not initialized", 0, 5000)
        }
        val options = AdColonyAdOptions()
        if (adMarkup != null) {
            options.setOption("adm", adMarkup)
        }
        // Any sizeType other than 1 or 2 falls back to AdColonyAdSize.BANNER.
        val size = when (sizeType) {
            1 -> AdColonyAdSize.LEADERBOARD
            2 -> AdColonyAdSize.MEDIUM_RECTANGLE
            else -> AdColonyAdSize.BANNER
        }
        AdColony.requestAdView(placementId, adWaterfallListener, size, options)
    }

    private inner class BannerListener : AdColonyAdViewListener() {

        override fun onClicked(view: AdColonyAdView?) {
            onAdClicked()
        }

        override fun onRequestFilled(view: AdColonyAdView?) {
            if (view == null)
                return dispatchFailure("Loaded Null ad view", 0)
            // A fill for a different zone is ignored without ending the load.
            if (placementId != view.zoneId)
                return
            view.visibility = android.view.View.VISIBLE
            // The code sets the view to VISIBLE and reads it back. A view that does not keep that
            // value is released and treated as blocked.
            if (view.visibility != android.view.View.VISIBLE) {
                releaseOnMainThread(view)
                return dispatchFailure("Ad blocked by OS", 0, 360000)
            }
            // The view is stored before onAdLoaded, so adView is non-null when listeners are told.
            ad = view
            onAdLoaded()
        }

        override fun onRequestNotFilled(zone: AdColonyZone?) {
            // A null zone, or a no-fill for another zone, is ignored.
            if (zone == null || placementId != zone.getZoneID())
                return
            // Only zones with getZoneType() == 1 are accepted as banner zones. When isValid() is true, the failure
            // uses code 3.
            if (zone.getZoneType() != 1) {
                dispatchFailure("Ad Zone have not Banner format", 6)
            } else if (zone.isValid()) {
                failWithCode(3)
            } else {
                dispatchFailure("Ad Zone invalid", 0)
            }
        }
    }
}
