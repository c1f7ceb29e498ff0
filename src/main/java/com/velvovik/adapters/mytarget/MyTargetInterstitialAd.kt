package com.velvovik.adapters.mytarget

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import config.DefaultSettings
import v8.c_2

internal class MyTargetInterstitialAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : MediationAgent(slotId.toString()), c_2.c_3 {

    /**
     * Besides the base state, the ad's b must be non-null. showAd repeats this check before
     * showing.
     */
    override fun isLoaded(): Boolean =
        super.isLoaded() && interstitialAd?.b != null

    private var interstitialAd: c_2? = null

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? c_2)?.a()
    }

    override fun onBeforeLoad() {
        // A previous instance is released before a new one is made. Errors are logged, not thrown.
        try {
            interstitialAd?.a()
        } catch (e: Throwable) {
            logError("On destroy error: $e")
        }

        val interstitialAd = c_2(slotId, context)
        // The listener is attached before loading so no callback is missed.
        interstitialAd.e = this
        this.interstitialAd = interstitialAd

        val bidToken = bidData?.bidToken
        // When a bid token exists only it is used, and the targeting params are skipped.
        if (bidToken != null) {
            logInfo("Load with bid: $bidToken")
            interstitialAd.f(bidToken)
        } else {
            val customParams = interstitialAd.customParams
            val settings = DefaultSettings.targeting
            customParams.h(settings.age)
            customParams.j(
                when (settings.gender) {
                    // Gender values 1 and 2 pass through. Every other value is sent as -1.
                    1 -> 1
                    2 -> 2
                    else -> -1
                }
            )

            interstitialAd.load()
        }
    }

    override fun loadAd() {
        scheduleRelease()
    }

    override fun onLoad(ad: c_2) = onAdLoaded()

    override fun onNoAd(reason: String, ad: c_2) = dispatchFailure(reason, 3)

    /**
     * Dismissal calls onPrepare.
     */
    override fun onDismiss(ad: c_2) = onPrepare()

    override fun onDisplay(ad: c_2) = onAdShown()

    override fun onVideoCompleted(ad: c_2) = Unit

    override fun onClick(ad: c_2) = onAdClicked()

    override fun clearSession() {
        super.clearSession()
        postAsync(interstitialAd)
        interstitialAd = null
    }

    override fun showAd(activity: Activity) {
        val interstitialAd = interstitialAd
        if (interstitialAd == null || interstitialAd.b == null) {
            onNotReady()
        } else {
            // The pending notice is flushed only when the show actually goes ahead.
            bidData?.flushPendingNotice()
            interstitialAd.i(activity)
        }
    }
}
