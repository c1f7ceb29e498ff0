/*
 * Wraps an InMobi banner for the mediation layer along two load paths. With a bidding unit, load
 * only fetches the ad through the preload manager, and the fetch callbacks report the bid result
 * to that unit. onBeforeLoad then renders the fetched ad. Without a bidding unit, onBeforeLoad
 * runs a plain load. The banner sits inside a FrameLayout that adView exposes, and clearSession
 * drops both so the next load builds them again.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.MainThread
import com.velvovik.mediation.ViewMediationAgent
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class BannerAgent(
    placementId: Long,
    bidding: InMobiBiddingUnit?
) : ViewMediationAgent(placementId.toString()), InMobiBiddingUnit.BiddingAgent {

    /**
     * Set only by createBanner and cleared by clearSession. While it is non-null, load and
     * onBeforeLoad reuse it instead of building a new banner.
     */
    var banner: InMobiBanner? = null
        private set

    private var layout: FrameLayout? = null
    override val adView: FrameLayout? get() = layout

    private val listener = BannerListener(bidding)

    @MainThread
    fun createBanner(context: Context): InMobiBanner {
        // Any previous banner is destroyed before it is replaced. A failure there is only logged,
        // so a new banner can still be built.
        try {
            banner?.destroy()
        } catch (t: Throwable) {
            logError("Destroy error: $t")
        }

        val banner = InMobiBanner(context, placementId.toLong())
        banner.setExtras(privacySettings.buildPrivacyMap())
        // With auto refresh off, a new ad only arrives through another load call from this agent.
        banner.setEnableAutoRefresh(false)
        banner.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF)
        banner.setListener(listener)
        val layoutParams = createFallbackLayoutParams()
        // The banner gets the same width and height as the wrapping layout, as FrameLayout params.
        banner.layoutParams = FrameLayout.LayoutParams(layoutParams.width, layoutParams.height)

        val layout = FrameLayout(context.applicationContext)
        layout.layoutParams = layoutParams
        layout.addView(banner)

        this.banner = banner
        this.layout = layout
        return banner
    }

    /**
     * Bidding path: preload only fetches the ad. The result arrives in onAdFetchSuccessful or
     * onAdFetchFailed and goes to the bidding unit.
     */
    override fun load(context: Context, unit: InMobiBiddingUnit) {
        (banner ?: createBanner(context.applicationContext))
            .preloadManager.preload()
    }

    override fun onBeforeLoad() {
        (banner ?: createBanner(context.applicationContext)).apply {
            // A bidding unit means the ad was preloaded for a bid
            if (listener.biddingUnit != null) preloadManager.load()
            else load()
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    /**
     * A released InMobiBanner is also destroyed; other target types get only the base release.
     */
    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? InMobiBanner)?.destroy()
    }

    /**
     * The banner is handed to releaseOnMainThread, and releaseTarget then destroys it. With both references
     * cleared, the next load or onBeforeLoad creates a new banner.
     */
    override fun clearSession() {
        super.clearSession()
        releaseOnMainThread(banner)
        layout = null
        banner = null
    }

    /**
     * A null biddingUnit means no bidding unit, so fetch callbacks are ignored and only load callbacks
     * matter.
     */
    inner class BannerListener(val biddingUnit: InMobiBiddingUnit?)
        : BannerAdEventListener() {
        /**
         * Only the render step's callbacks report loaded or failed to the mediation layer, and the
         * creative ID becomes the session ID.
         */
        override fun onAdLoadSucceeded(banner: InMobiBanner, info: AdMetaInfo) {
            setSessionId(info.creativeID)
            onAdLoaded()
        }

        override fun onAdFetchSuccessful(banner: InMobiBanner, info: AdMetaInfo) {
            biddingUnit?.onAgentLoaded(this@BannerAgent, info)
        }

        override fun onAdFetchFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
            biddingUnit?.onAgentFailed(this@BannerAgent, status)
        }

        override fun onAdClicked(banner: InMobiBanner, info: Map<Any, Any>) {
            onAdClicked()
        }

        override fun onAdLoadFailed(banner: InMobiBanner, status: InMobiAdRequestStatus) {
            status.toBiddingError().let { dispatchFailure(it.message, it.code) }
        }
    }
}
