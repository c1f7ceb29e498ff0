package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.events.RewardEvent

internal class ChartboostRewardedAdapter(
    location: String, private val mediation: Mediation
) : ChartboostFullscreenAdapter(location), RewardedCallback {

    override fun createAd(): Ad {
        return Rewarded(placementId, this, mediation)
    }

    /**
     * The reward event only triggers notifyCompleted; nothing from the event itself is used.
     */
    override fun onRewardEarned(event: RewardEvent) {
        notifyCompleted()
    }
}
