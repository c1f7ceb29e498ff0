/*
 * Wraps a Chartboost Banner as a view ad for the mediation layer, with this adapter as the
 * banner's callback. loadAd builds a banner sized from sizeType and caches it, cache results
 * arrive in onAdLoaded(event, e) and go through reportCacheResult, and onPostShow then calls
 * show() on the stored banner. Two flags order showing: loadAd arms showWhenReady and onPostShow
 * consumes it and sets showing, so the next onPreLoad or clearSession clears that banner's cache.
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.Banner
import com.chartboost.sdk.callbacks.BannerCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.velvovik.mediation.ViewMediationAgent

internal class ChartboostBannerAdapter(
    location: String, private val mediation: Mediation
) : ViewMediationAgent(location), BannerCallback {

    // State

    private var banner: Banner? = null
    /**
     * True once show() has been called on the current banner, until onPreLoad clears its cache and
     * resets it.
     */
    private var showing = false
    private var showWhenReady = false

    override val adView: Banner?
        get() = banner

    fun setAdView(view: Banner?) {
        banner = view
    }

    override fun onPreLoad() {
        if (showing) {
            showing = false
            adView?.clearCache()
        }
    }

    override fun onPostShow() {
        super.onPostShow()
        if (showWhenReady) {
            showWhenReady = false
            showing = true
            adView?.show()
        }
    }

    /**
     * Only Banner targets are detached; any other target gets just the base release.
     */
    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)

        (target as? Banner)?.detach()
    }

    /**
     * Maps sizeType to a Chartboost size: 1 gives LEADERBOARD, 2 gives MEDIUM, and any other
     * value, such as 0, gives STANDARD.
     */
    fun resolveBannerSize(): Banner.BannerSize {
        return when (sizeType) {
            1 -> Banner.BannerSize.LEADERBOARD
            2 -> Banner.BannerSize.MEDIUM
            else -> Banner.BannerSize.STANDARD
        }
    }

    override fun loadAd() {
        showWhenReady = true
        val banner = Banner(
            context.applicationContext, placementId, resolveBannerSize(), this, mediation
        )
        if (banner.isCached) {
            onAdLoaded()
        } else {
            banner.cache()
            setAdView(banner)
        }
    }

    override fun clearSession() {
        super.clearSession()
        // The view goes to releaseOnMainThread before onPreLoad and before the reference is dropped.
        releaseOnMainThread(adView)
        onPreLoad()
        setAdView(null)
    }

    override fun onAdClicked(event: ClickEvent, e: ClickError?) {
        if (e == null) onAdClicked()
        else logError("Ad Click failed: ${e.code.name}")
    }

    /**
     * The session ID is set from the event before the result is reported, so it is set even when e
     * carries a cache error.
     */
    override fun onAdLoaded(event: CacheEvent, e: CacheError?) {
        setSessionId(event.adID)
        reportCacheResult(e)
    }

    override fun onAdRequestedToShow(event: ShowEvent) {
    }

    override fun onAdShown(event: ShowEvent, e: ShowError?) {
        if (e != null) {
            logError("Show failed: ${e.code.name}")
        }
    }

    override fun onImpressionRecorded(event: ImpressionEvent) {
        setSessionId(event.adID)
    }
}
