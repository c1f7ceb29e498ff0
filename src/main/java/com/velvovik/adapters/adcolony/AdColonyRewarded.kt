package com.velvovik.adapters.adcolony

import android.app.Activity
import com.adcolony.sdk.a_2
import com.adcolony.sdk.b_2
import com.adcolony.sdk.j_2
import com.adcolony.sdk.k_2
import com.adcolony.sdk.l_2
import com.adcolony.sdk.m
import com.adcolony.sdk.o_2
import com.velvovik.mediation.MediationAgent

internal class AdColonyRewarded(
    zoneId: String,
    private val rewardRequired: Boolean,
    private val adMarkup: String?,
) : MediationAgent(zoneId), m {

    private var ad: j_2? = null

    private val adWaterfallListener = RewardedListener()

    init {
        // Starts unshowable. isLoaded also requires a held ad.
        canShow = false
    }

    private fun isSdkNotReady(): Boolean {
        return a_2.z().isEmpty()
    }

    override fun isLoaded(): Boolean {
        return super.isLoaded() && ad != null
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
        a_2.F(placementId, adWaterfallListener, options)
    }

    override fun clearSession() {
        super.clearSession()
        ad?.u()
        ad = null
    }

    override fun showAd(activity: Activity) {
        val ad = ad
        // Shows only with a held ad whose E() is false. Otherwise it reports not ready.
        if (ad != null && !ad.E()) {
            if (rewardRequired) {
                // Only reward-required agents pass themselves to a_2.H.
                a_2.H(this)
            }
            if (!ad.R())
                // A false result from R() is reported as a show failure.
                failWithMessage("Look at AdColony console for details")
        } else {
            onNotReady()
        }
    }

    override // Method from m
    fun onReward(reward: l_2) {
        closeContent()
    }

    private inner class RewardedListener : k_2() {

        override // Method from k_2
        fun onOpened(ad: j_2?) {
            // Callbacks for any ad other than the one held are ignored.
            if (this@AdColonyRewarded.ad == ad) onAdShown()
        }

        override // Method from k_2
        fun onExpiring(ad: j_2?) {
            // Expiring content is reported with code 1001.
            if (this@AdColonyRewarded.ad == ad) dispatchFailure("Content expiring", 1001, 0)
        }

        override // Method from k_2
        fun onLeftApplication(ad: j_2?) {
        }

        override // Method from k_2
        fun onClosed(ad: j_2?) {
            if (this@AdColonyRewarded.ad == ad) onPrepare()
        }

        override // Method from k_2
        fun onClicked(ad: j_2?) {
            if (this@AdColonyRewarded.ad == ad) onAdClicked()
        }

        override // Method from k_2
        fun onRequestFilled(obj: j_2?) {
            // A null ad, or one from another zone, is ignored.
            if (placementId != obj?.B()) return
            // A rewarded zone must offer a reward
            if (rewardRequired) {
                val v4vc = a_2.A(placementId)
                // Missing zone info does not fail the load. Only zone info whose o() is false
                // does.
                if (v4vc != null && !v4vc.o()) {
                    return dispatchFailure("Zone used for rewarded video have no reward option", 6)
                }
            }
            this@AdColonyRewarded.ad = obj
            onAdLoaded()
        }

        override // Method from k_2
        fun onRequestNotFilled(zone: o_2?) {
            if (zone == null || placementId != zone.m()) return
            // This is the inverse of the banner check: n() == 1 is rejected here.
            if (zone.n() == 1) {
                dispatchFailure("Ad Zone have invalid format", 6)
            } else if (zone.p()) {
                failWithCode(3)
            } else {
                dispatchFailure("Ad Zone invalid", 0)
            }
        }
    }
}
