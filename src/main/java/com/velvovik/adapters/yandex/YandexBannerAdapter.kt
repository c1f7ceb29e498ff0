/*
 * Shows a Yandex banner inside a view-based mediation agent and keeps the current BannerAdView in
 * bannerView. onBeforeLoad destroys any previous view, then builds, configures and loads a new
 * one. A load failure or clearSession hands the view to releaseOnMainThread and clears the field,
 * so adView reads null until the next load.
 */
package com.velvovik.adapters.yandex

import android.view.View
import com.velvovik.mediation.ViewMediationAgent
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

internal class YandexBannerAdapter(placement: String)
    : ViewMediationAgent(placement), BannerAdEventListener {

    init {
        hasShown = true
    }

    var bannerView: BannerAdView? = null
    override val adView: BannerAdView? get() = bannerView

    /**
     * Only a BannerAdView target has its listener removed and is destroyed; any other target goes
     * through super alone.
     */
    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? BannerAdView)?.run {
            setBannerAdEventListener(null)
            destroy()
        }
    }

    override fun onBeforeLoad() {
        bannerView?.run {
            // If tearing down the old view throws, the error is logged and the new view is still
            // built.
            try {
                setBannerAdEventListener(null)
                destroy()
            } catch (e: Throwable) {
                logError("Destroy view: $e")
            }
        }
        bannerView = null
        BannerAdView(context).apply {
            // If the view refuses to become visible, the Error aborts the load before bannerView
            // is set.
            visibility = View.VISIBLE
            if (visibility != View.VISIBLE) {
                throw Error("Ad blocked by OS")
            }
            // Stored before the listener and load are set, so a failure callback can hand this
            // view to releaseOnMainThread.
            this@YandexBannerAdapter.bannerView = this
            setAdUnitId(placementId)
            setAdSize(AdSize.inlineSize(size.width, size.height))
            setBannerAdEventListener(this@YandexBannerAdapter)
            layoutParams = createLayoutParams()
            loadAd(buildAdRequest())
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        releaseOnMainThread(bannerView)
        bannerView = null
        reportError(error)
    }

    override fun onImpression(data: ImpressionData?) {
        reportImpression(data)
    }

    override fun onLeftApplication() {}
    override fun onReturnedToApplication() {}

    override fun clearSession() {
        super.clearSession()
        releaseOnMainThread(bannerView)
        bannerView = null
    }
}
