/*
 * Loads a Pangle native ad for one slot and exposes it as the view of a view-based mediation
 * agent. `loadAd` passes this object as the load listener. `onAdLoaded` stores the ad as both
 * `pangleAd` and `bidding`, sets the session id, and posts a 10 ms delayed main-thread task that
 * builds the view. `adView` returns whatever that task stored, and `clearSession` drops every
 * reference.
 */
package com.velvovik.adapters.pangle

import android.view.View
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads

internal class PangleNativeAdAdapter(slotId: String) : ViewMediationAgent(slotId),
    PAGNativeAdLoadListener, PAGNativeAdInteractionListener, PangleBiddingAd {

    override var pangleAd: PangleAd? = null
    override var bidding: PAGClientBidding? = null
    private var view: View? = null
    private var holder: PangleNativeAd? = null

    override val adView: View? get() {
        return view
    }

    override fun loadAd() {
        PAGNativeAd.loadAd(placementId, PAGNativeRequest(), this)
    }

    override fun onAdDismissed() {
    }

    override fun onAdShowed() {
    }

    override fun onError(code: Int, message: String?) {
        handleError(code, message)
    }

    override fun onAdLoaded(ad: PAGNativeAd?) {
        // A null ad is reported as a lost instance and leaves every field unchanged.
        if (ad == null) {
            reportInstanceLost()
            return
        }
        pangleAd = ad
        bidding = ad
        setSessionId(ad.getTagId())
        // Builds the native view after a short delay
        AdThreads.postMainDelayed(10) {
            // The field is read again when the task runs, not the captured `ad`, so `as?` gives
            // null once the field has been cleared.
            val nativeAd = pangleAd as? PAGNativeAd
            if (nativeAd != null) {
                val nativeHolder = PangleNativeAd(nativeAd, this)
                val nativeView = nativeHolder.createNativeView(this, size)
                view = nativeView
                // `view` takes the result even when it is null, but `holder` is kept only when a
                // view was built.
                if (nativeView != null) {
                    holder = nativeHolder
                }
            }
        }
    }

    override fun clearSession() {
        // The base session is cleared first. Dropping the references then makes `adView` return
        // null and stops a pending delayed build.
        super.clearSession()
        holder = null
        view = null
        pangleAd = null
        bidding = null
    }
}
