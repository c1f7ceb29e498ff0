/*
 * Connects the Yandex Mobile Ads SDK. initMain starts it with this adapter as its listener, and
 * onInitializationCompleted reports success. No app id is read or verified. Each unit builds its
 * agent from its own block id, and banner units switch to a native banner when a native block id
 * is present.
 */
package com.velvovik.adapters

import ads.AdType
import com.velvovik.adapters.yandex.YandexBannerAdapter
import com.velvovik.adapters.yandex.YandexInterstitialAdapter
import com.velvovik.adapters.yandex.YandexNativeBannerAd
import com.velvovik.adapters.yandex.YandexRewardedAd
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.common.MobileAds
import size.AdSize

class YandexAdapter : AdNetworkAdapter("Yandex"), InitializationListener {

    override val adapterVersion: String
        get() = "5.10.0.0"

    override val requiredVersion: String
        get() = "5.10.0"

    override val versionAndVerify: String
        get() = MobileAds.getLibraryVersion()

    override fun initMain() {
        MobileAds.initialize(contextService.context, this)
    }

    override fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        val config = info.readSettings()
        // A unit with a native block ("banner_native_Id") shows a native banner; the others the
        // banner of the block "Id".
        val nativeId = config.optString(config.getKey("Id", AdType.Banner.value))
        // Only a non-empty native id selects the native banner; otherwise the block of "Id" is
        // loaded.
        if (nativeId.isNotEmpty()) return YandexNativeBannerAd(nativeId)
        return YandexBannerAdapter(config.getString("Id"))
    }

    override fun initInterstitial(info: NetworkInfo): MediationAgent {
        return YandexInterstitialAdapter(info.readSettings().getString("Id"))
    }

    override fun initRewarded(info: NetworkInfo): MediationAgent {
        // Rewarded units get their own agent class.
        return YandexRewardedAd(info.readSettings().getString("Id"))
    }

    override fun onInitializationCompleted() {
        onInitialized()
    }
}
