/*
 * Connects the Vungle SDK. prepareSettings fills appID while it is empty, and verifyError blocks
 * start-up without it. initMain initializes the SDK and then passes on the user's CCPA and COPPA
 * answers for this network. Banner units choose between native and classic agents by the "native"
 * flag, and fullscreen units share one agent. Bidding units get a bid adapter carrying the app id,
 * publisher id, endpoint and SDK version.
 */
package com.velvovik.adapters

import com.velvovik.adapters.vungle.VungleBannerAdapter
import com.velvovik.adapters.vungle.VungleBidAdapter
import com.velvovik.adapters.vungle.VungleFullscreenAdapter
import com.velvovik.adapters.vungle.VungleNativeAdapter
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import com.vungle.warren.InitCallback
import com.vungle.warren.Vungle
import size.AdSize

class VungleAdapter : AdNetworkAdapter("Vungle"), InitCallback {

    override val adapterVersion: String
        get() = "6.12.1.0"

    override val requiredVersion: String
        get() = "6.12.1"

    override val verifyError: String?
        get() = if (appID.isEmpty()) "App Id is empty" else null

    override val versionAndVerify: String
        get() = Vungle.VERSION_NAME

    override fun prepareSettings(info: NetworkInfo) {
        // A value already assigned is kept.
        if (appID.isEmpty()) appID = info.readSettings().optString("appId", "")
    }

    override fun initMain() {
        Vungle.init(appID, contextService.context, this)
        // The SDK writes these into its request body; an unknown answer leaves them unset.
        privacySettings.isDoNotSell(net)?.let { Vungle.updateCCPAStatus(it) }
        privacySettings.isAgeRestrictedUser(net)?.let { Vungle.updateUserCoppaStatus(it) }
    }

    override fun onSuccess() {
        // Success is reported with no message.
        onInitialized()
    }

    /**
     * A unit whose settings say "native" shows a native ad in the banner's place.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        val config = info.readSettings()
        if (config.optBoolean("native")) {
            return VungleNativeAdapter(config.getString("Id"), null)
        }
        return VungleBannerAdapter(config.getString("Id"), null)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        // Interstitial and rewarded units build the same agent class from the unit's "Id".
        return VungleFullscreenAdapter(info.readSettings().getString("Id"), null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return VungleFullscreenAdapter(info.readSettings().getString("Id"), null)
    }

    /**
     * The bid goes to the unit's "endpointId" at Vungle's bid server, under its "publisherId".
     */
    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit {
        val config = info.readSettings()
        // versionAndVerify supplies the running SDK's version name, Vungle.VERSION_NAME, to the
        // bidder.
        return VungleBidAdapter(type, info, config.getString("Id"), appID, config.optString("publisherId"),
            config.optString("endpointId"), versionAndVerify, config.optBoolean("native"))
    }
}
