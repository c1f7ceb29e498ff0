/*
 * Connects the Inneractive SDK. prepareSettings copies "appId" into appID only while it is empty,
 * and verifyError blocks start-up without it. initMain initializes the SDK with this adapter as
 * its listener, and onSdkInitialized reports success. Interstitial and rewarded units share the
 * fullscreen agent.
 */
package com.velvovik.adapters

import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.velvovik.adapters.exchange.InneractiveBannerAdapter
import com.velvovik.adapters.exchange.InneractiveFullscreenAdapter
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import size.AdSize

class InneractiveAdapter : AdNetworkAdapter("Inneractive"),
    InneractiveAdManager.OnInitializedListener {

    override val requiredVersion: String
        get() = "8.2.4"

    override val verifyError: String?
        get() = if (appID.isEmpty()) "App Id is empty" else null

    override val versionAndVerify: String
        get() = InneractiveAdManager.getVersion()

    override fun prepareSettings(info: NetworkInfo) {
        // An app id assigned before the settings are read is kept.
        if (appID.isEmpty()) appID = info.readSettings().optString("appId", "")
    }

    override fun initMain() {
        InneractiveAdManager.initialize(contextService.context, appID, this)
    }

    // The agents load the spot of the unit's "Id"; a waterfall unit has no ad markup.
    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        return InneractiveBannerAdapter(info.readSettings().getString("Id"), null)
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        // Both fullscreen formats map to the same class with the same constructor arguments.
        return InneractiveFullscreenAdapter(info.readSettings().getString("Id"), null)
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return InneractiveFullscreenAdapter(info.readSettings().getString("Id"), null)
    }

    override fun onSdkInitialized() {
        // onInitialized is called with no message, which marks success.
        onInitialized()
    }
}
