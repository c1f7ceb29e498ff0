package com.velvovik.adapters.mytarget

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import config.DefaultSettings
import v8.h_2

internal class MyTargetRewardedAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : MediationAgent(slotId.toString()), h_2.c_2 {

    /**
     * Besides the base state, the ad's b must be non-null. showAd uses the same check.
     */
    override fun isLoaded(): Boolean =
        super.isLoaded() && rewardedAd?.b != null

    private var rewardedAd: h_2? = null

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? h_2)?.a()
    }

    override fun onBeforeLoad() {
        val rewardedAd = h_2(slotId, context)
        // The listener is attached before loading so no callback is missed.
        rewardedAd.e = this
        this.rewardedAd = rewardedAd

        val bidToken = bidData?.bidToken
        // When a bid token exists only it is used, and the targeting params are skipped.
        if (bidToken != null) {
            logInfo("Load with bid: $bidToken")
            rewardedAd.f(bidToken)
        } else {
            val customParams = rewardedAd.customParams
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

            rewardedAd.load()
        }
    }

    override fun loadAd() {
        scheduleRelease()
    }

    override fun onLoad(ad: h_2) = onAdLoaded()

    override fun onNoAd(reason: String, ad: h_2) = dispatchFailure(reason, 3)

    override fun onDismiss(ad: h_2) = onPrepare()

    override fun onDisplay(ad: h_2) = onAdShown()

    /**
     * The reward callback calls closeContent.
     */
    override fun onReward(reward: v8.g_2, ad: h_2) = closeContent()

    override fun onClick(ad: h_2) = onAdClicked()

    override fun clearSession() {
        super.clearSession()
        postAsync(rewardedAd)
        rewardedAd = null
    }

    override fun showAd(activity: Activity) {
        val rewardedAd = rewardedAd
        if (rewardedAd == null || rewardedAd.b == null) {
            onNotReady()
        } else {
            // The pending notice is flushed only when the show proceeds.
            bidData?.flushPendingNotice()
            rewardedAd.i(activity)
        }
    }
}
