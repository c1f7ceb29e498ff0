/*
 * Wraps the Google Mobile Ads SDK. initMain starts MobileAds with this adapter as its listener,
 * and the completion callback reports success through onInitialized with no error. No app-level
 * settings are read, so neither prepareSettings nor verifyError is overridden here. Each unit is
 * built from its own settings, and the banner path chooses between a native agent and a classic
 * one.
 */
package com.velvovik.adapters

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.velvovik.adapters.admob.AdMobBannerAgent
import com.velvovik.adapters.admob.AdMobInterstitialAgent
import com.velvovik.adapters.admob.AdMobNativeBannerAgent
import com.velvovik.adapters.admob.AdMobRewardedAgent
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import size.AdSize

/**
 * The network of AdMob. Its agents need no app id, so there is nothing to verify before init.
 */
class AdMobNetworkAdapter : AdNetworkAdapter("AdMob"), OnInitializationCompleteListener {

    override val adapterVersion: String
        get() = "22.6.0.0"

    override val requiredVersion: String
        get() = "22.6.0"

    override val versionAndVerify: String
        get() = MobileAds.getVersion()

    override fun initMain() {
        // MobileAds finishes asynchronously, so readiness is signalled only when it calls back
        // onInitializationComplete.
        MobileAds.initialize(contextService.context, this)
    }

    override fun onInitializationComplete() {
        onInitialized()
    }

    /**
     * A unit whose settings say "native" shows a native ad in the banner's place. "adaptive" only
     * skips the agent's muting by refresh interval and marks the agent reusable; the size decides
     * whether the banner is adaptive.
     */
    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        val config = info.readSettings()
        if (config.optBoolean("native")) {
            return AdMobNativeBannerAgent(config.getString("Id"))
        }
        // "native" is checked first, so a unit flagged both native and adaptive gets the native
        // agent.
        return AdMobBannerAgent(config.getString("Id"), config.optBoolean("adaptive"))
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return AdMobInterstitialAgent(info.readSettings().getString("Id"))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        return AdMobRewardedAgent(info.readSettings().getString("Id"))
    }
}
