/*
 * Connects the AdColony SDK to the mediation. prepareSettings copies the app id, publisher id, SSP
 * id and zone list out of the network settings. initMain then configures the SDK with that app id
 * and those zones and reports the outcome through onInitialized. The init methods turn each unit's
 * "Id" into an agent or a bidder. prepareSettings has to run before initMain, because configure
 * reads the fields it fills. Interstitial and rewarded units share one agent class, told apart by
 * a boolean.
 */
package com.velvovik.adapters

import com.adcolony.sdk.AdColony
import com.velvovik.adapters.adcolony.AdColonyBanner
import com.velvovik.adapters.adcolony.AdColonyBidder
import com.velvovik.adapters.adcolony.AdColonyRewarded
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import size.AdSize

class AdColonyAdapter : AdNetworkAdapter("AdColony") {

    /**
     * Publisher id of the app at the network, sent with the bid requests.
     */
    var appPublisherId: String = ""

    /**
     * Id of this mediation at the network's bid server.
     */
    var sspId: String = ""

    /**
     * The zones that the SDK is configured with.
     */
    private var zones = emptyList<String>()

    override val adapterVersion: String
        get() = "4.8.0.0"

    override val requiredVersion: String
        get() = "4.8.0"

    override val versionAndVerify: String
        get() = AdColony.getSDKVersion()

    override val verifyError: String?
        get() = if (appID.isEmpty()) "App Id is empty" else null

    override fun prepareSettings(info: NetworkInfo) {
        val config = info.readSettings()
        appID = config.optString("appId")
        appPublisherId = config.optString("publisherId")
        sspId = config.optString("sspId")
        // All four values are overwritten on every call, even if they were set before; a missing
        // "zones" array gives an empty list, so configure then gets no zone ids.
        zones = config.optJSONArray("zones")?.let { List(it.length()) { i -> it.getString(i) } }.orEmpty()
    }

    override fun initMain() {
        val configured = AdColony.configure(contextService.context, appID, *zones.toTypedArray())
        // Passing null tells onInitialized that setup succeeded; a false result from configure
        // becomes the message "Configure failed".
        onInitialized(if (configured) null else "Configure failed")
    }

    // A waterfall unit loads the zone of its "Id" with no ad markup.
    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        return AdColonyBanner(info.readSettings().getString("Id"), null)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return AdColonyRewarded(info.readSettings().getString("Id"), false, null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return AdColonyRewarded(info.readSettings().getString("Id"), true, null)
    }

    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit {
        return AdColonyBidder(type, info, info.readSettings().getString("Id"), this, size)
    }
}
