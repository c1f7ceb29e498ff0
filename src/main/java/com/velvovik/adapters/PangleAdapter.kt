/*
 * Connects the Pangle SDK. prepareSettings fills appID from the settings only while it is empty,
 * and verifyError blocks start-up without it. initMain builds a PAGConfig carrying that id and
 * initializes the SDK, and success() or fail() reports back. Banner units pick a native or a
 * classic agent by the "native" flag, and bidding units pass the same flag to PangleBidding.
 */
package com.velvovik.adapters

import com.bytedance.sdk.openadsdk.api.PAGConfig
import com.bytedance.sdk.openadsdk.api.PAGSdk
import com.velvovik.adapters.pangle.PangleBannerAgent
import com.velvovik.adapters.pangle.PangleBidding
import com.velvovik.adapters.pangle.PangleInterstitialAgent
import com.velvovik.adapters.pangle.PangleNativeAdAdapter
import com.velvovik.adapters.pangle.PangleRewardedAdAdapter
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import size.AdSize

class PangleAdapter : AdNetworkAdapter("Pangle"), PAGSdk.PAGInitCallback {

    override val adapterVersion: String
        get() = "5.7.0.2.0"

    override val requiredVersion: String
        get() = "5.7.0.2"

    override val verifyError: String?
        get() = if (appID.isEmpty()) "App Id is empty" else null

    override val versionAndVerify: String
        get() = PAGSdk.getSDKVersion()

    override fun prepareSettings(info: NetworkInfo) {
        // A value already assigned is kept; the settings fill only an empty one.
        if (appID.isEmpty()) {
            appID = info.readSettings().optString("appId", "")
        }
    }

    override fun initMain() {
        PAGSdk.init(contextService.context, PAGConfig.Builder().appId(appID).build(), this)
    }

    override fun success() {
        // No message means success.
        onInitialized()
    }

    override fun fail(code: Int, message: String?) {
        // Example: fail(4000, "timeout") reports "timeout Code: 4000"; a null message is printed
        // as the text "null" ahead of the code.
        onInitialized("$message Code: $code")
    }

    /**
     * A unit whose settings say "native" shows a native ad in the banner's place.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        val config = info.readSettings()
        if (config.optBoolean("native")) {
            return PangleNativeAdAdapter(config.getString("Id"))
        }
        return PangleBannerAgent(config.getString("Id"))
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return PangleInterstitialAgent(info.readSettings().getString("Id"))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        // Rewarded units get their own agent class rather than sharing the interstitial one.
        return PangleRewardedAdAdapter(info.readSettings().getString("Id"))
    }

    override fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit {
        val config = info.readSettings()
        return PangleBidding(type, info, config.getString("Id"), config.optBoolean("native"))
    }
}
