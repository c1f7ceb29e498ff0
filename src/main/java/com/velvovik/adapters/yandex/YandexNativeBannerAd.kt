/*
 * Loads a Yandex native ad and shows it as a banner-sized view. onBeforeLoad builds a request with
 * targeting from DefaultSettings and starts a NativeAdLoader, and loadAd posts the load step to
 * the main thread. onAdLoaded subscribes to the ad's events, then builds the holder and view on
 * the main thread, and fails when the ad's size type is too large. clearSession drops the holder,
 * loader and view together.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import config.DefaultSettings

/**
 * Loads through NativeAdLoader in onBeforeLoad. The view is built on the main thread, and only
 * once a loaded ad fits the size type of the banner.
 */
class YandexNativeBannerAd(placement: String) : ViewMediationAgent(placement),
    NativeAdLoadListener, NativeAdEventListener {

    init {
        hasShown = true
    }

    /**
     * Set only when createNativeView produced a view, and cleared with the loader and view in
     * clearSession.
     */
    private var adHolder: YandexNativeAd? = null
    private var loader: NativeAdLoader? = null

    override var adView: View? = null

    override fun onBeforeLoad() {
        val builder = NativeAdRequestConfiguration.Builder(placementId)
            .setShouldLoadImagesAutomatically(true)
        // Age is sent only when positive. Gender is sent only for 1 (male) or 2 (female); any
        // other value sends none. Location is sent only when non-null.
        val targeting = DefaultSettings.targeting
        if (targeting.age > 0)
            builder.setAge(targeting.age.toString())
        if (targeting.gender == 1)
            builder.setGender("male")
        else if (targeting.gender == 2)
            builder.setGender("female")
        val location = targeting.location
        if (location != null)
            builder.setLocation(location)
        // The loader takes the agent's context and has this agent as its listener, so results
        // arrive in onAdLoaded or onAdFailedToLoad.
        val newLoader = NativeAdLoader(context)
        newLoader.setNativeAdLoadListener(this)
        newLoader.loadAd(builder.build())
        // The loader stays referenced in this field until clearSession.
        this.loader = newLoader
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        reportError(adRequestError)
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        nativeAd.setNativeAdEventListener(this)
        // Context is read in the callback, so the delayed block uses that value.
        val context = context
        // Holder creation runs on the main thread 10 ms later, not inside the load callback.
        AdThreads.postMainDelayed(10) {
            val adHolder = YandexNativeAd(nativeAd, context)
            // An ad whose size exceeds sizeType is reported as a failure and never gets a
            // view.
            if (adHolder.requiredSizeType > sizeType) {
                // The failure is reported from the delayed block, after the load callback has
                // already returned.
                dispatchFailure("An ad has been loaded that does not meet the" +
                        " requirements for display", 0, 10000)
                return@postMainDelayed
            }
            // createNativeView receives this agent and the banner size.
            adView = adHolder.createNativeView(this, size)
            // The holder is stored only when createNativeView returned a view.
            if (adView != null) this.adHolder = adHolder
        }
    }

    /**
     * Impressions are forwarded with the Yandex data, which may be null.
     */
    override fun onImpression(impressionData: ImpressionData?) {
        reportImpression(impressionData)
    }

    override fun onLeftApplication() = Unit
    override fun onReturnedToApplication() = Unit

    /**
     * Base cleanup runs first, then the holder, loader and view are dropped so a later load starts
     * without them.
     */
    override fun clearSession() {
        super.clearSession()
        adHolder = null
        loader = null
        adView = null
    }
}
