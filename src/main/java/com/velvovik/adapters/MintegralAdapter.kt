/*
 * Connects the Mintegral SDK, which serves only through bidding here; no waterfall init method is
 * overridden. prepareSettings fills appID and appKey while they are empty, and verifyError
 * requires both. initMain builds the SDK's configuration map from them and initializes, and
 * success or failure arrives through the two status callbacks.
 */
package com.velvovik.adapters

import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBConfiguration
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener
import com.velvovik.adapters.mintegral.MintegralBidder
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingUnit
import size.AdSize

class MintegralAdapter : AdNetworkAdapter("Mintegral"), SDKInitStatusListener {

    /**
     * Application key of the network, initialized together with [appID].
     */
    var appKey: String = ""

    override val requiredVersion: String
        get() = "16.5.1"

    override val versionAndVerify: String
        get() = MBConfiguration.SDK_VERSION

    override val verifyError: String?
        get() = when {
            appID.isEmpty() -> "App Id is empty"
            appKey.isEmpty() -> "App Key is empty"
            else -> null
        }

    override fun prepareSettings(info: NetworkInfo) {
        // Values already assigned are kept; the settings fill only the empty ones.
        val config = info.readSettings()
        if (appID.isEmpty()) appID = config.optString("appId", "")
        if (appKey.isEmpty()) appKey = config.optString("appKey", "")
    }

    override fun initMain() {
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        sdk.init(sdk.getMBConfigurationMap(appID, appKey), contextService.context, this)
    }

    override fun onInitSuccess() {
        onInitialized()
    }

    override fun onInitFail(error: String?) {
        // A null failure message is replaced, so onInitialized always receives text on failure.
        onInitialized(error ?: "Init failed")
    }

    /**
     * The ids of the unit: its "placementId", which may be empty, and its "unitId".
     */
    private fun readIds(info: NetworkInfo): MBridgeIds {
        val config = info.readSettings()
        // Each unit carries two ids here rather than a single "Id".
        return MBridgeIds(config.optString("placementId"), config.getString("unitId"))
    }

    /**
     * Mintegral serves through its bidder only. A banner request without a size, or a unit whose
     * settings mark it "native", bids for a native ad.
     */
    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit {
        // Example: a bid with size 320x50 and no "native" flag gives BannerSize(320, 50); with
        // "native" true, or with no size, the bidder gets null.
        val bannerSize = size?.takeUnless { info.readSettings().optBoolean("native") }
        return MintegralBidder(type, info, readIds(info), bannerSize?.let { BannerSize(it.width, it.height) })
    }
}
