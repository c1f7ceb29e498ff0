/*
 * Shared base for the LevelPlay interstitial and rewarded agents. It implements both listener
 * kinds, so each subclass registers it with whichever SDK listener it needs. onAdReady stores the
 * AdInfo and auction id before signalling load, and onAdOpened refreshes the AdInfo so impressions
 * carry the shown ad's info. The impression listener, which subclasses add in showAd, is removed
 * on close or on show failure. A bid entry set by the bidding unit overrides the bidder name and
 * networkVersion.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener

internal abstract class FullscreenAgent(
    instanceId: String
) : MediationAgent(instanceId),
    LevelPlayRewardedVideoManualListener,
    LevelPlayInterstitialListener,
    AdInfoProvider,
    ImpressionDataListener {

    private var adInfo: AdInfo? = null
    private var bidData: NetworkInfo? = null

    init {
        // Set once at construction for every fullscreen agent.
        hasShown = true
    }

    override fun getAdInfo(): AdInfo? {
        return adInfo
    }

    override fun setBidData(item: NetworkInfo?) {
        bidData = item
    }

    fun getBidderName(): String {
        return getBidData()?.networkName ?: networkInfo.networkName
    }

    override val networkVersion: String get() {
        return getBidData()?.networkKey ?: "IronSource"
    }

    /**
     * Both click overloads lead to the same handler, whichever listener interface delivers the
     * click.
     */
    override fun onAdClicked(placement: Placement?, info: AdInfo?) {
        onAdClicked()
    }

    override fun onAdClicked(info: AdInfo?) {
        onAdClicked()
    }

    override fun onAdClosed(info: AdInfo?) {
        // Impression data is no longer listened for once the ad closes; onPrepare runs after that.
        IronSource.removeImpressionDataListener(this)
        onPrepare()
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        reportError(error)
    }

    override fun onAdOpened(info: AdInfo?) {
        setAdInfo(info)
        onAdShown()
    }

    override fun onAdReady(info: AdInfo?) {
        setAdInfo(info)
        setSessionId(info?.auctionId)
        onAdLoaded()
    }

    override fun onAdRewarded(placement: Placement?, info: AdInfo?) {
        // The reward is signalled through notifyCompleted; the close that follows still goes
        // through onAdClosed.
        notifyCompleted()
    }

    override fun onAdShowFailed(error: IronSourceError?, info: AdInfo?) {
        IronSource.removeImpressionDataListener(this)
        // A null error, or one with no message, is reported as "Empty error".
        failWithMessage(error?.errorMessage ?: "Empty error")
    }

    override fun onAdShowSucceeded(info: AdInfo?) {
    }

    override fun onImpressionSuccess(data: ImpressionData) {
        reportImpression(data, getAdInfo())
    }

    override fun clearSession() {
        super.clearSession()
        // Only the AdInfo is dropped here; bidData stays until the bidding unit sets it again.
        setAdInfo(null)
    }

    fun setAdInfo(info: AdInfo?) {
        adInfo = info
    }

    fun getBidData(): NetworkInfo? {
        return bidData
    }
}
