/*
 * Adapts myTarget for waterfall and bidding units, each loading a numeric slot id from the unit's
 * "Id". prepareSettings stores the app id and SSP id from the network settings when they are
 * unset. initMain reports success at once, since there is nothing to start. The bidder is handed
 * this adapter, through which it can reach appID and, via getSspId, the otherwise private SSP id.
 */
package com.velvovik.adapters

import com.velvovik.adapters.mytarget.MyTargetBannerAd
import com.velvovik.adapters.mytarget.MyTargetBidding
import com.velvovik.adapters.mytarget.MyTargetInterstitialAd
import com.velvovik.adapters.mytarget.MyTargetNativeBannerAd
import com.velvovik.adapters.mytarget.MyTargetRewardedAd
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import size.AdSize

/**
 * The agents load slots by id with no app id, so the SDK has nothing to start; the app id and the
 * SSP id go into the bid requests.
 */
class MyTargetAdapter : AdNetworkAdapter("myTarget") {

    private var sspId: String = ""

    override val requiredVersion: String
        get() = "5.17.0"

    // The SDK version that the bid requests name.
    override val versionAndVerify: String
        get() = requiredVersion

    /**
     * This getter is the only outside access to sspId, which has no public setter.
     */
    fun getSspId(): String = sspId

    override fun prepareSettings(info: NetworkInfo) {
        // Values already assigned are kept; the settings fill only the empty ones.
        val config = info.readSettings()
        if (appID.isEmpty()) appID = config.optString("appId", "")
        if (sspId.isEmpty()) sspId = config.optString("sspId", "")
    }

    override fun initMain() {
        // No message is passed, the same call the other adapters use to signal success.
        onInitialized()
    }

    /**
     * A unit whose settings say "native" shows a native ad in the banner's place.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        val config = info.readSettings()
        if (config.optBoolean("native")) {
            return MyTargetNativeBannerAd(config.getInt("Id"), null)
        }
        return MyTargetBannerAd(config.getInt("Id"), null)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return MyTargetInterstitialAd(info.readSettings().getInt("Id"), null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return MyTargetRewardedAd(info.readSettings().getInt("Id"), null)
    }

    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit {
        val config = info.readSettings()
        // Here the "native" flag is handed to the bidder instead of selecting a class, unlike in
        // initBanner.
        return MyTargetBidding(type, info, config.getInt("Id"), size, this, config.optBoolean("native"))
    }
}
