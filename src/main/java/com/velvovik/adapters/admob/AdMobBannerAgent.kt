/*
 * Runs one banner through load, show and teardown around a single BaseAdView per session. loadAd
 * builds the view on first use and calls postLoadOnMainThread; onBeforeLoad, which needs that view
 * already set, sizes it, sets the unit id, wires listeners and requests the ad. Click,
 * load-failure, load and paid events from the view are passed on to the shared agent handlers.
 * clearSession releases and nulls the view, so the next loadAd builds a new one.
 */
package com.velvovik.adapters.admob

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

import com.velvovik.mediation.ViewMediationAgent
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener


open class AdMobBannerAgent(adUnit: String, private val adaptive: Boolean)
    : ViewMediationAgent(adUnit, adaptive), OnPaidEventListener {

    override var adView: BaseAdView? = null

    init {
        hasShown = true
    }

    /**
     * The view is paused before the base pre-show step, and onPostShow resumes it only after the
     * base post-show step, so the base work always runs while the banner is paused.
     */
    final override fun onPreShow() {
        adView?.pause()
        super.onPreShow()
    }

    final override fun onPostShow() {
        super.onPostShow()
        adView?.resume()
    }

    @WorkerThread
    open fun createAdView(context: Context): BaseAdView {
        return AdView(context)
    }

    /**
     * Adaptive is checked before inline, so a size with both flags gets the anchored size for the
     * agent's context; otherwise sizeType picks a fixed size, e.g. 2 gives MEDIUM_RECTANGLE, and 0
     * or any unlisted value gives BANNER.
     */
    fun resolveAdSize(size: size.AdSize): AdSize {
        return when {
            // Anchored adaptive banner for the current orientation
            size.isAdaptive -> AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                context, size.width
            )

            // Inline adaptive banner
            size.isInline -> AdSize.getInlineAdaptiveBannerAdSize(size.width, size.height)

            // Fixed sizes
            else -> when (sizeType) {
                1 -> AdSize.LEADERBOARD
                2 -> AdSize.MEDIUM_RECTANGLE
                else -> AdSize.BANNER
            }
        }
    }

    @MainThread
    open fun loadAd(request: AdRequest.Builder) {
        adView!!.loadAd(request.build())
    }

    @MainThread
    final override fun onBeforeLoad() {
        val adView = adView!!
        adView.visibility = View.VISIBLE
        // Visibility is read back after being set; if it did not take effect, the load stops with
        // an Error before any request is made.
        if (adView.visibility != View.VISIBLE) {
            throw Error("Ad blocked by OS")
        }
        adView.setBackgroundColor(Color.TRANSPARENT)
        adView.adSize = resolveAdSize(size)
        adView.adUnitId = placementId
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                this@AdMobBannerAgent.onAdClicked()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                this@AdMobBannerAgent.handleLoadError(error)
            }

            override fun onAdLoaded() {
                // The session id is stored before the base is told about the load.
                setSessionId(this@AdMobBannerAgent.adView?.responseInfo?.responseId)
                this@AdMobBannerAgent.onAdLoaded()
            }
        }
        adView.setOnPaidEventListener(this)
        loadAd(createRequest())
    }

    final override fun loadAd() {
        if (adView == null) {
            adView = createAdView(context)
        }
        if (!adaptive) {
            // Only non-adaptive banners are muted here: a refresh interval of 20 mutes, 30 or more
            // does not.
            setMuted(settings.refreshInterval < 30)
        }
        postLoadOnMainThread()
    }

    override fun onPaidEvent(value: AdValue) {
        handlePaidEvent(value)
    }

    final override fun clearSession() {
        super.clearSession()
        releaseOnMainThread(adView)
        adView = null
    }

    /**
     * Only AdView targets are destroyed; any other BaseAdView returned by createAdView is passed
     * only to super.
     */
    final override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        if (target is AdView) {
            target.destroy()
        }
    }
}
