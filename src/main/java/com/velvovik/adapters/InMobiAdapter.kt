/*
 * Connects the InMobi SDK. prepareSettings takes the account id into appID when none is set,
 * initMain initializes the SDK with it, and onInitializationComplete forwards either a failure's
 * message or null. Waterfall units become agents keyed by a numeric placement id. Bidding units
 * choose between an OpenRTB path and a preloaded-ad path.
 */
package com.velvovik.adapters

import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.velvovik.adapters.inmobi.BannerAgent
import com.velvovik.adapters.inmobi.InMobiBiddingUnit
import com.velvovik.adapters.inmobi.InMobiOrtbBiddingUnit
import com.velvovik.adapters.inmobi.InterstitialAgent
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import size.AdSize

class InMobiAdapter : AdNetworkAdapter("InMobi"), SdkInitializationListener {

    override val requiredVersion: String
        get() = "10.7.4"

    override val versionAndVerify: String
        get() = InMobiSdk.getVersion()

    override val verifyError: String?
        get() = if (appID.isEmpty()) "Account Id is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        // The account id of the network settings, unless one is already assigned.
        if (appID.isEmpty()) appID = info.readSettings().optString("accountId", "")
    }

    override fun initMain() {
        InMobiSdk.init(contextService.context, appID, this)
    }

    override fun onInitializationComplete(error: Error?) {
        onInitialized(error?.message)
    }

    // The agents load the placement of the unit's "Id"; without a bidding unit they load at once.
    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        // Placement ids are read as longs, so "Id" must hold a value readable as a long.
        return BannerAgent(info.readSettings().getLong("Id"), null)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return InterstitialAgent(info.readSettings().getLong("Id"), null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        // Rewarded units reuse the interstitial agent class with the same arguments.
        return InterstitialAgent(info.readSettings().getLong("Id"), null)
    }

    /**
     * A native banner unit ("native") with "rtb" set bids through OpenRTB under the account id,
     * as only a native ad has an agent for its markup; any other unit bids with an ad that the
     * SDK preloads.
     */
    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit {
        val config = info.readSettings()
        val placementId = config.getLong("Id")
        // Example: type 1 with "rtb" and "native" both true takes the OpenRTB unit and also
        // receives appID as the account; type 2 with "rtb" true, or type 1 without "native", falls
        // to InMobiBiddingUnit.
        return if (config.optBoolean("rtb") && type == 1 && config.optBoolean("native"))
            InMobiOrtbBiddingUnit(type, info, placementId, appID, size, config.optBoolean("native"))
        else InMobiBiddingUnit(type, info, placementId)
    }
}
