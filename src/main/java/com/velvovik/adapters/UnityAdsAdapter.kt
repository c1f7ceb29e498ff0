/*
 * Connects Unity Ads. prepareSettings stores the game id in appID while it is empty, and
 * verifyError blocks start-up without it. initMain initializes the SDK with this adapter as its
 * listener, and its two callbacks report success or a failure message through onInitialized.
 * Interstitial and rewarded units share one fullscreen agent built from the unit's "Id".
 */
package com.velvovik.adapters

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.velvovik.adapters.unity.UnityBannerAdapter
import com.velvovik.adapters.unity.UnityFullscreenAdapter
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import size.AdSize

class UnityAdsAdapter : AdNetworkAdapter("Unity"), IUnityAdsInitializationListener {

    override val adapterVersion: String
        get() = "4.9.2.0"

    override val requiredVersion: String
        get() = "4.9.2"

    override val verifyError: String?
        get() = if (appID.isEmpty()) "Game Id is empty" else null

    override val versionAndVerify: String
        get() = UnityAds.getVersion()

    override fun prepareSettings(info: NetworkInfo) {
        if (appID.isEmpty()) appID = info.readSettings().optString("appId", "")
    }

    override fun initMain() {
        // appID holds the game id.
        UnityAds.initialize(contextService.context, appID, this)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        return UnityBannerAdapter(info.readSettings().getString("Id"))
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return UnityFullscreenAdapter(info.readSettings().getString("Id"))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return UnityFullscreenAdapter(info.readSettings().getString("Id"))
    }

    override fun onInitializationComplete() {
        onInitialized()
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        // The message is preferred; if it is null the error's string form is used instead, and a
        // null error yields the text "null".
        onInitialized(message ?: error.toString())
    }
}
