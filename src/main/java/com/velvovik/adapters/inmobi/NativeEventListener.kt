/*
 * Creates and loads InMobi native ads for an agent and forwards their callbacks to it. Only the ad
 * stored in nativeAd may report load success or failure. Clicks and impressions are forwarded from
 * any ad.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.mediation.MediationAgent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.ads.listeners.NativeAdEventListener

class NativeEventListener(private val agent: MediationAgent) : NativeAdEventListener() {

    /**
     * The current ad. Setting it to null makes the checks reject every later load callback.
     */
    var nativeAd: InMobiNative? = null

    fun load(placementId: Long, adMarkup: String) {
        // Each call builds a new ad on the application context with the agent's privacy extras,
        // then loads it from the markup's bytes.
        val ad = InMobiNative(agent.context.applicationContext, placementId, this)
        ad.setExtras(agent.privacySettings.buildPrivacyMap())
        ad.load(adMarkup.toByteArray())
        nativeAd = ad
    }

    override fun onAdLoadSucceeded(ad: InMobiNative, info: AdMetaInfo) {
        // Ignore callbacks from an ad that is no longer the current one
        if (nativeAd != ad) return
        agent.setSessionId(info.creativeID)

        agent.logInfo(ad.customAdContent.toString())

        agent.onNativeLoaded(NativeAdWrapper(ad))
    }

    override fun onAdLoadFailed(ad: InMobiNative, requestStatus: InMobiAdRequestStatus) {
        if (nativeAd != ad) return
        requestStatus.toBiddingError().let { agent.dispatchFailure(it.message, it.code) }
    }

    override fun onAdClicked(ad: InMobiNative) {
        agent.onAdClicked()
    }

    /**
     * An impression is reported to the agent as onShowRequested.
     */
    override fun onAdImpression(ad: InMobiNative) {
        agent.onShowRequested()
    }

    override fun onUserWillLeaveApplication(ad: InMobiNative) {}
    override fun onAdFullScreenDisplayed(ad: InMobiNative) {}
    override fun onAdFullScreenDismissed(ad: InMobiNative) {}
    override fun onAdFullScreenWillDisplay(ad: InMobiNative) {}
    override fun onAdStatusChanged(ad: InMobiNative) {}

}
