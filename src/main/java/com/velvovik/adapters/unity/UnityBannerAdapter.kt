/*
 * Loads a Unity Ads banner and exposes it as the agent's view. `loadAd` only calls
 * `postLoadOnMainThread`. `onBeforeLoad` builds a `BannerView` sized from `sizeType`, stores it,
 * sets this object as the listener and starts the load. On a load failure or in `clearSession`,
 * the current view is handed to `releaseOnMainThread` and the field is cleared. `releaseTarget`
 * destroys any `BannerView` target after the base release.
 */
package com.velvovik.adapters.unity

import com.velvovik.mediation.ViewMediationAgent
import com.unity3d.services.banners.BannerErrorCode
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

internal class UnityBannerAdapter(placement: String) : ViewMediationAgent(placement), BannerView.IListener {

    init {
        // `hasShown` is set to true when the adapter is built, before any load.
        hasShown = true
    }

    private var bannerView: BannerView? = null

    override val adView: BannerView?
        get() = bannerView

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        // Only a `BannerView` target is destroyed. Any other target gets the base release alone.
        if (target is BannerView) {
            target.destroy()
        }
    }

    override fun onBeforeLoad() {
        // For example, `sizeType` 2 gives 300×250 and 1 gives the leaderboard size. Any other
        // value, such as 0, gives the standard size.
        val bannerSize = when (sizeType) {
            // medium rectangle
            2 -> UnityBannerSize(300, 250)
            // leaderboard
            1 -> UnityBannerSize.leaderboard
            else -> UnityBannerSize.standard
        }
        // A new `BannerView` is created on every call and replaces the stored reference.
        val bannerView = BannerView(activity, placementId, bannerSize)
        this.bannerView = bannerView
        bannerView.setListener(this)
        bannerView.load()
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onBannerLoaded(view: BannerView?) {
        onAdLoaded()
    }

    override fun onBannerFailedToLoad(view: BannerView?, errorInfo: BannerErrorInfo?) {
        // The current view is read and handed to `releaseOnMainThread` before the field is cleared.
        releaseOnMainThread(adView)
        bannerView = null
        when {
            errorInfo == null -> dispatchFailure("Unknown error", 0)
            // no fill
            errorInfo.errorCode == BannerErrorCode.NO_FILL -> failWithCode(3)
            else -> dispatchFailure(errorInfo.errorMessage, 0)
        }
    }

    override fun onBannerClick(view: BannerView?) {
        onAdClicked()
    }

    override fun onBannerLeftApplication(view: BannerView?) {

    }

    override fun onBannerShown(view: BannerView?) {
        // A shown banner is reported with `onShowRequested`.
        onShowRequested()
    }

    override fun clearSession() {
        super.clearSession()
        // Same hand-off as on load failure: the view goes to `releaseOnMainThread`, then the reference is
        // dropped.
        releaseOnMainThread(adView)
        bannerView = null
    }
}
