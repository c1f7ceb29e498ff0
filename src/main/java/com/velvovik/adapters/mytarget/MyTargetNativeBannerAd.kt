/*
 * Loads a myTarget native ad and turns it into a banner-style view. onBeforeLoad starts a loader,
 * onLoad posts bindNativeAd with a delay of 10, and bindNativeAd wraps the result in
 * MyTargetNativeAd and builds adView from it. Callbacks from any loader other than the current
 * nativeAdLoader are ignored. clearSession releases the wrapper and clears the loader, the wrapper
 * and the view.
 */
package com.velvovik.adapters.mytarget

import android.view.View
import com.my.target.nativeads.NativeAd
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads

internal class MyTargetNativeBannerAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : ViewMediationAgent(slotId.toString()), NativeAd.NativeAdListener {

    override var adView: View? = null

    override fun onPostShow() {
        super.onPostShow()
        bidData?.flushPendingNotice()
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? MyTargetNativeAd)?.destroy()
    }

    override fun onBeforeLoad() {
        val nativeAd = NativeAd(slotId, context)
        nativeAd.setListener(this)

        nativeAd.p(5)
        nativeAd.q(
            if (sizeType == 2) {
                0
            } else {
                1
            }
        )
        this.nativeAdLoader = nativeAd

        val bidToken = bidData?.bidToken
        if (bidToken != null) {
            nativeAd.loadFromBid(bidToken)
        } else {
            nativeAd.load()
        }
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    private var nativeAdLoader: NativeAd? = null
    private var adWrapper: MyTargetNativeAd? = null

    override fun onLoad(banner: com.my.target.nativeads.banners.NativePromoBanner, ad: NativeAd) {
        // Matching against nativeAdLoader drops results from an older loader. It also drops them
        // from the current loader once bindNativeAd has cleared the field.
        if (ad != nativeAdLoader) return

        AdThreads.postMainDelayed(10) {
            bindNativeAd()
        }
    }

    override fun onNoAd(reason: String, ad: NativeAd) {
        if (ad != nativeAdLoader) return

        dispatchFailure(reason, 3)
    }

    override fun onVideoPlay(ad: NativeAd) = Unit

    override fun onVideoPause(ad: NativeAd) = Unit

    override fun onVideoComplete(ad: NativeAd) = Unit

    override fun onClick(ad: NativeAd) = onAdClicked()

    override fun onShow(ad: NativeAd) = Unit

    private fun bindNativeAd() {
        // nativeAdLoader is cleared before binding, so a second scheduled run, or a late callback
        // for the same loader, does nothing.
        nativeAdLoader?.let { nativeAd ->
            nativeAdLoader = null
            val content = nativeAd.banner
            if (content != null) {
                val nativeContent = MyTargetNativeAd(nativeAd, content, context)
                adView = nativeContent.createNativeView(this, size)
                // adWrapper is replaced only when a view was produced; a null view leaves it
                // unchanged.
                if (adView != null) {
                    adWrapper = nativeContent
                }
            } else {
                // A loader whose banner is missing is reported as failure code 0, unlike the code
                // 3 used for no-fill.
                dispatchFailure("Ad content is lost", 0)
            }
        }
    }

    override fun clearSession() {
        super.clearSession()
        // The wrapper is handed to releaseOnMainThread, then every reference is cleared.
        releaseOnMainThread(adWrapper)
        adWrapper = null
        adView = null
        nativeAdLoader = null
    }
}
