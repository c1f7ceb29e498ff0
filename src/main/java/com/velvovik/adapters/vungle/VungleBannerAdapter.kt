/*
 * Loads and shows Vungle banners, letting at most one adapter hold the banner of a placement at a
 * time through the shared bannerInstances map of weak references. Loading is deferred by loadAd
 * through postLoadOnMainThread, while onBeforeLoad asks Banners.loadBanner with this adapter as
 * callback. Then onAdLoad takes the view from Banners.getBanner, registers the adapter and builds
 * a container, and onPostShow attaches and renders the view. clearSession hands the view to
 * releaseOnMainThread, and releaseTarget destroys it only while this adapter is still registered.
 */
package com.velvovik.adapters.vungle

import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.ViewMediationAgent
import com.vungle.warren.AdConfig
import com.vungle.warren.BannerAdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.VungleBanner
import com.vungle.warren.error.VungleException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

internal class VungleBannerAdapter(placement: String, private val adMarkup: String?) :
    ViewMediationAgent(placement), PlayAdCallback, LoadAdCallback {

    private var adContainer: FrameLayout? = null
    private var bannerView: VungleBanner? = null
    /**
     * Set at the start of onAdLoad and cleared by onError, by a non-Vungle failure or once
     * onPostShow attaches the view, so a failed getBanner never stores a view.
     */
    private var awaitingLoad = false

    // False while this instance holds the banner shown for its placement
    private val presentationAllowed = AtomicBoolean(false)

    override fun onPreLoad() {
        presentationAllowed.set(true)
    }

    override fun onPostShow() {
        super.onPostShow()
        val bannerView = bannerView
        if (bannerView != null && awaitingLoad) {
            // adView is adContainer, set in onAdLoad; if setAdContainer(null) or releaseTarget has
            // cleared it, this throws.
            val adView = adView!!
            bannerView.setAdVisibility(true)
            adView.addView(bannerView)
            bannerView.renderAd()
            awaitingLoad = false
        }
    }

    /**
     * A sizeType of 1 maps to BANNER_LEADERBOARD and 2 to VUNGLE_MREC; any other value, such as 0,
     * gives BANNER.
     */
    private fun createAdConfig() = BannerAdConfig(
        when (sizeType) {
            1 -> AdConfig.AdSize.BANNER_LEADERBOARD
            2 -> AdConfig.AdSize.VUNGLE_MREC
            else -> AdConfig.AdSize.BANNER
        }
    )

    override val adView: FrameLayout?
        get() = adContainer

    fun setAdContainer(adContainer: FrameLayout?) {
        this.adContainer = adContainer
    }

    override fun isLoaded(): Boolean {
        // bannerView is set only after a successful onAdLoad and reset by clearSession.
        return super.isLoaded() && bannerView != null
    }

    override fun creativeId(creativeId: String?) {
        setSessionId(creativeId)
    }

    override fun releaseTarget(target: Any) {
        // When another adapter has since registered for the placement, its banner and slot are
        // left alone; the container is emptied either way.
        if (bannerInstances[placementId]?.get() === this) {
            bannerInstances[placementId] = null
            if (target is VungleBanner) {
                target.destroyAd()
            }
        }
        adContainer?.removeAllViews()
        adContainer = null
    }

    override fun onBeforeLoad() {
        val current = bannerInstances[placementId]?.get()
        // A holder that has not yet allowed presentation blocks the load, and reportError reports
        // code 8 as "Instance already presenting or loading".
        if (current != null && !current.presentationAllowed.get()) {
            reportError(VungleException(8))
        } else {
            Banners.loadBanner(placementId, adMarkup, createAdConfig(), this)
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdClick(id: String?) {
        if (id == placementId) onAdClicked()
    }

    override fun onAdEnd(id: String?) {
    }

    override fun onAdEnd(id: String?, completed: Boolean, downloadError: Boolean) {
    }

    override fun onAdLeftApplication(id: String?) {
    }

    override fun onAdLoad(id: String?) {
        // The callback is shared across placements, so loads for other ids are logged and ignored.
        if (id != placementId) {
            logError("Loaded wrong Ad format placement: $id")
            return
        }
        val current = bannerInstances[placementId]?.get()
        if (current != null) {
            if (!current.presentationAllowed.get()) {
                reportError(VungleException(8))
                return
            }
            // The previous holder's banner is destroyed and its slot freed before a new banner is
            // requested.
            current.bannerView?.destroyAd() ?: logError("Banner is presented but instance is null")
            bannerInstances[placementId] = null
        }
        awaitingLoad = true
        var newBannerView: VungleBanner? = null
        try {
            newBannerView = Banners.getBanner(
                placementId,
                adMarkup,
                createAdConfig(),
                this
            )
        } catch (e: VungleException) {
            onError(placementId, e)
        } catch (t: Throwable) {
            awaitingLoad = false
            dispatchFailure(t.toString(), 0)
        }
        // awaitingLoad is false here when the getBanner call failed, because onError or the
        // Throwable branch cleared it.
        if (newBannerView != null && awaitingLoad) {
            bannerView = newBannerView
            newBannerView.disableLifeCycleManagement(true)
            bannerInstances[placementId] = WeakReference(this)
            // Marks this adapter as holder, so other loads for the placement fail until onPreLoad
            // runs.
            presentationAllowed.set(false)
            val container = FrameLayout(context)
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            this.adContainer = container
            onAdLoaded()
        }
    }

    override fun onAdRewarded(id: String?) {
    }

    override fun onAdStart(id: String?) {
    }

    override fun onAdViewed(id: String?) {
    }

    override fun onError(id: String?, error: VungleException?) {
        if (id == placementId) {
            awaitingLoad = false
            reportError(error)
        }
    }

    override fun clearSession() {
        super.clearSession()
        // The view goes to releaseOnMainThread before the field is cleared.
        releaseOnMainThread(bannerView)
        bannerView = null
    }

}
