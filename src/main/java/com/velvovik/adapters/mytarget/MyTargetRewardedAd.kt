/*
 * Wraps a myTarget rewarded ad as a mediation agent. onBeforeLoad creates a new rewarded ad and
 * loads it from a bid token when one is present, or else with age and gender targeting. SDK
 * callbacks map to the base class: no-fill is reported as failure code 3, and a dismiss leads to
 * onPrepare. Both showAd and isLoaded require the ad's b to be non-null.
 */
package com.velvovik.adapters.mytarget

import android.app.Activity
import com.my.target.ads.RewardedAd
import com.velvovik.mediation.MediationAgent
import config.DefaultSettings

internal class MyTargetRewardedAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : MediationAgent(slotId.toString()), RewardedAd.RewardedAdListener {

    override fun isLoaded(): Boolean =
        super.isLoaded() && rewardedAd?.b != null

    private var rewardedAd: RewardedAd? = null

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? RewardedAd)?.destroy()
    }

    override fun onBeforeLoad() {
        val rewardedAd = RewardedAd(slotId, context)
        rewardedAd.e = this
        this.rewardedAd = rewardedAd

        val bidToken = bidData?.bidToken
        if (bidToken != null) {
            logInfo("Load with bid: $bidToken")
            rewardedAd.loadFromBid(bidToken)
        } else {
            val customParams = rewardedAd.customParams
            val settings = DefaultSettings.targeting
            customParams.setAge(settings.age)
            // Gender 1 or 2 is sent unchanged; any other value, such as 0, becomes -1.
            customParams.setGender(
                when (settings.gender) {
                    1 -> 1
                    2 -> 2
                    else -> -1
                }
            )

            rewardedAd.load()
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onLoad(ad: RewardedAd) = onAdLoaded()

    override fun onNoAd(reason: String, ad: RewardedAd) = dispatchFailure(reason, 3)

    override fun onDismiss(ad: RewardedAd) = onPrepare()

    override fun onDisplay(ad: RewardedAd) = onAdShown()

    /**
     * The reward callback calls notifyCompleted.
     */
    override fun onReward(reward: com.my.target.ads.Reward, ad: RewardedAd) = notifyCompleted()

    override fun onClick(ad: RewardedAd) = onAdClicked()

    /**
     * The rewarded ad goes to releaseOnMainThread before the field is cleared, and releaseTarget
     * destroys any RewardedAd it receives.
     */
    override fun clearSession() {
        super.clearSession()
        releaseOnMainThread(rewardedAd)
        rewardedAd = null
    }

    override fun showAd(activity: Activity) {
        val rewardedAd = rewardedAd
        if (rewardedAd == null || rewardedAd.b == null) {
            onNotReady()
        } else {
            // The pending bid notice is flushed only when the ad is ready, just before it is
            // shown.
            bidData?.flushPendingNotice()
            rewardedAd.show(activity)
        }
    }
}
