/*
 * Connects the IronSource SDK in two modes chosen per unit: demand-only units get agents tied to a
 * single instance id, and all others get LevelPlay agents. A single DemandOnlyAdListener is shared
 * by every demand-only interstitial and rewarded agent, and it creates those agents itself.
 * initMain registers that listener and then initializes the SDK with the app key held in appID.
 */
package com.velvovik.adapters

import ads.AdType
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.velvovik.adapters.ironsource.BannerAgent
import com.velvovik.adapters.ironsource.DemandOnlyAdListener
import com.velvovik.adapters.ironsource.DemandOnlyBannerAgent
import com.velvovik.adapters.ironsource.InterstitialAgent
import com.velvovik.adapters.ironsource.IronSourceBidding
import com.velvovik.adapters.ironsource.RewardedVideoAgent
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import size.AdSize

/**
 * A unit whose settings say "demandOnly" gets the demand-only agent of its instance "Id";
 * otherwise the LevelPlay agent.
 */
class IronSourceAdapter : AdNetworkAdapter("IronSource"), InitializationListener {

    /**
     * Routes the demand-only interstitial and rewarded callbacks to their agents.
     */
    private val demandOnlyListener = DemandOnlyAdListener()

    override val adapterVersion: String
        get() = "7.9.0.0"

    override val requiredVersion: String
        get() = "7.9.0"

    override val versionAndVerify: String
        get() = IronSource.getVersion()

    override val verifyError: String?
        get() = if (appID.isEmpty()) "App Key is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        // A value already assigned is kept; the settings fill only an empty one.
        if (appID.isEmpty()) appID = info.readSettings().optString("appId", "")
    }

    override fun initMain() {
        // The listeners are set before init, so the routing object is in place before any
        // demand-only load starts.
        IronSource.setISDemandOnlyInterstitialListener(demandOnlyListener)
        IronSource.setISDemandOnlyRewardedVideoListener(demandOnlyListener)
        IronSource.init(contextService.context, appID, this)
    }

    override fun onInitializationComplete() {
        // onInitialized is called with no message, meaning success.
        onInitialized()
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        val config = info.readSettings()
        return if (config.optBoolean("demandOnly")) DemandOnlyBannerAgent(config.getString("Id"))
        else BannerAgent(config.optString("Id"))
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        val config = info.readSettings()
        // The shared listener builds the agent from the instance id and format code 2;
        // initRewarded passes 4 instead.
        return if (config.optBoolean("demandOnly")) demandOnlyListener.createAgent(config.getString("Id"), AdType.Interstitial.value)
        else InterstitialAgent(config.optString("Id"))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        val config = info.readSettings()
        return if (config.optBoolean("demandOnly")) demandOnlyListener.createAgent(config.getString("Id"), AdType.Rewarded.value)
        else RewardedVideoAgent(config.optString("Id"))
    }

    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit {
        // Bidding ignores "demandOnly" and always builds IronSourceBidding from the unit's "Id".
        return IronSourceBidding(type, info, info.readSettings().optString("Id"))
    }
}
