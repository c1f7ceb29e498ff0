/*
 * Loads and shows a LevelPlay interstitial. loadAd clears old AdInfo and registers this agent as
 * the interstitial listener before loading. showAd adds the impression listener only when an ad is
 * ready; otherwise it reports not ready.
 */
package com.velvovik.adapters.ironsource

import android.app.Activity
import com.ironsource.mediationsdk.IronSource

internal class InterstitialAgent(instanceId: String) : FullscreenAgent(instanceId) {

    override fun loadAd() {
        setAdInfo(null)

        IronSource.setLevelPlayInterstitialListener(this)
        IronSource.loadInterstitial()
    }

    override fun showAd(activity: Activity) {
        if (IronSource.isInterstitialReady()) {
            IronSource.addImpressionDataListener(this)
            IronSource.showInterstitial(activity)
        } else {
            onNotReady()
        }
    }
}
