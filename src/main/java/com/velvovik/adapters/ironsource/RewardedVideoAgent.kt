package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class RewardedVideoAgent(instanceId: String) : FullscreenAgent(instanceId) {

    /**
     * Old AdInfo is cleared, and this agent is registered as the manual rewarded listener before
     * the load.
     */
    override fun loadAd() {
        setAdInfo(null)

        IronSource.setLevelPlayRewardedVideoManualListener(this)
        IronSource.loadRewardedVideo()
    }

    override fun showAd(activity: Activity) {
        // The impression listener is added only when a video is available; otherwise the agent
        // reports not ready and nothing is shown.
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.addImpressionDataListener(this)
            IronSource.showRewardedVideo(activity)
        } else {
            onNotReady()
        }
    }
}
