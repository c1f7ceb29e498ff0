package com.velvovik.adapters.adcolony

import com.adcolony.sdk.a_2
import com.adcolony.sdk.b_2
import com.adcolony.sdk.c_2
import com.adcolony.sdk.d_2
import com.adcolony.sdk.e
import com.adcolony.sdk.o_2
import com.velvovik.mediation.ViewMediationAgent

internal class AdColonyBanner(
    zoneId: String,
    private val adMarkup: String?,
) : ViewMediationAgent(zoneId) {

    private var ad: d_2? = null
    private val adWaterfallListener = BannerListener()

    override val adView: d_2?
        get() = ad

    private fun isSdkNotReady(): Boolean {
        // An empty result from a_2.z() counts as not initialized, and the load fails before any
        // request.
        return a_2.z().isEmpty()
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        if (target is d_2) {
            target.h()
        }
    }

    override fun clearSession() {
        super.clearSession()
        postAsync(ad)
        ad = null
    }

    override fun loadAd() {
        if (isSdkNotReady()) {
            return dispatchFailure("Not initialized", 0, 5000)
        }
        val options = b_2()
        val adm = adMarkup
        if (adm != null) {
            options.a("adm", adm)
        }
        // Any sizeType other than 1 or 2 falls back to c_2.d.
        val size = when (sizeType) {
            1 -> c_2.e
            2 -> c_2.c
            else -> c_2.d
        }
        a_2.D(placementId, adWaterfallListener, size, options)
    }

    private inner class BannerListener : e() {

        override // Method from e
        fun onClicked(view: d_2?) {
            onAdClicked()
        }

        override // Method from e
        fun onRequestFilled(obj: d_2?) {
            if (obj == null)
                return dispatchFailure("Loaded Null ad view", 0)
            // A fill whose zoneId differs from this placement is ignored and does not fail the
            // load.
            if (placementId != obj.zoneId)
                return
            // Visibility is set and then read back. If the OS refused it, the view is destroyed
            // before the failure so it is not kept.
            obj.visibility = android.view.View.VISIBLE
            if (obj.visibility != android.view.View.VISIBLE) {
                postAsync(obj)
                return dispatchFailure("Ad blocked by OS", 0, 360000)
            }
            ad = obj
            onAdLoaded()
        }

        override fun onRequestNotFilled(zone: o_2?) {
            if (zone == null || placementId != zone.m())
                return
            // Only zones with n() == 1 are accepted as banner zones. When p() is true, the failure
            // uses code 3.
            if (zone.n() != 1) {
                dispatchFailure("Ad Zone have not Banner format", 6)
            } else if (zone.p()) {
                failWithCode(3)
            } else {
                dispatchFailure("Ad Zone invalid", 0)
            }
        }
    }
}
