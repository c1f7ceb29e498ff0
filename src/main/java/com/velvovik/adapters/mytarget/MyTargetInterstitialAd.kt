/*
 * Wraps a myTarget interstitial as a mediation agent. onBeforeLoad replaces any previous
 * interstitial with a new one and loads it from a bid token when one exists, or else with age and
 * gender targeting. SDK callbacks map to the base class: a no-fill is reported as failure code 3,
 * and a dismiss leads to onPrepare. Both showAd and isLoaded require the interstitial's b to be
 * non-null, and the pending bid notice is flushed just before showing.
 */
package com.velvovik.adapters.mytarget

import android.app.Activity
import com.my.target.ads.InterstitialAd
import com.velvovik.mediation.MediationAgent
import config.DefaultSettings

internal class MyTargetInterstitialAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : MediationAgent(slotId.toString()), InterstitialAd.InterstitialAdListener {

    override fun isLoaded(): Boolean =
        super.isLoaded() && interstitialAd?.b != null

    private var interstitialAd: InterstitialAd? = null

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? InterstitialAd)?.destroy()
    }

    /**
     * Errors from destroying the previous interstitial are logged and do not stop the new load.
     */
    override fun onBeforeLoad() {
        try {
            interstitialAd?.destroy()
        } catch (e: Throwable) {
            logError("On destroy error: $e")
        }

        val interstitialAd = InterstitialAd(slotId, context)
        interstitialAd.e = this
        this.interstitialAd = interstitialAd

        val bidToken = bidData?.bidToken
        if (bidToken != null) {
            logInfo("Load with bid: $bidToken")
            interstitialAd.loadFromBid(bidToken)
        } else {
            val customParams = interstitialAd.customParams
            val settings = DefaultSettings.targeting
            customParams.setAge(settings.age)
            // Gender 1 and 2 pass through unchanged; any other value, such as 0, is sent as -1.
            customParams.setGender(
                when (settings.gender) {
                    1 -> 1
                    2 -> 2
                    else -> -1
                }
            )

            interstitialAd.load()
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onLoad(ad: InterstitialAd) = onAdLoaded()

    override fun onNoAd(reason: String, ad: InterstitialAd) = dispatchFailure(reason, 3)

    override fun onDismiss(ad: InterstitialAd) = onPrepare()

    override fun onDisplay(ad: InterstitialAd) = onAdShown()

    override fun onVideoCompleted(ad: InterstitialAd) = Unit

    override fun onClick(ad: InterstitialAd) = onAdClicked()

    /**
     * The interstitial goes to releaseOnMainThread before the field is cleared, and releaseTarget
     * destroys any InterstitialAd it receives.
     */
    override fun clearSession() {
        super.clearSession()
        releaseOnMainThread(interstitialAd)
        interstitialAd = null
    }

    override fun showAd(activity: Activity) {
        val interstitialAd = interstitialAd
        if (interstitialAd == null || interstitialAd.b == null) {
            onNotReady()
        } else {
            bidData?.flushPendingNotice()
            interstitialAd.show(activity)
        }
    }
}
