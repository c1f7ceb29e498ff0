package com.velvovik.adapters.mytarget

import android.view.View
import c9.c_2
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads

internal class MyTargetNativeBannerAd(
    private val slotId: Int,
    private val bidData: MyTargetBidding?
) : ViewMediationAgent(slotId.toString()), c_2.c_3 {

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
        // The SDK listener is attached before the request is sent.
        val nativeAd = c_2(slotId, context)
        nativeAd.r(this)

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
            nativeAd.k(bidToken)
        } else {
            nativeAd.load()
        }
    }

    override fun loadAd() {
        scheduleRelease()
    }

    private var nativeAdLoader: c_2? = null
    private var adWrapper: MyTargetNativeAd? = null

    override fun onLoad(banner: d9.c_2, ad: c_2) {
        // Callbacks from a loader that is no longer current are ignored.
        if (ad != nativeAdLoader) return

        // Binding runs on the main thread about 10 ms after the load callback.
        AdThreads.postMainDelayed(10) {
            bindNativeAd()
        }
    }

    override fun onNoAd(reason: String, ad: c_2) {
        if (ad != nativeAdLoader) return

        dispatchFailure(reason, 3)
    }

    override fun onVideoPlay(ad: c_2) = Unit

    override fun onVideoPause(ad: c_2) = Unit

    override fun onVideoComplete(ad: c_2) = Unit

    override fun onClick(ad: c_2) = onAdClicked()

    override fun onShow(ad: c_2) = Unit

    private fun bindNativeAd() {
        // Clearing the loader first makes binding run at most once per load. Later callbacks from
        // it fail the identity check.
        nativeAdLoader?.let { nativeAd ->
            nativeAdLoader = null
            val content = nativeAd.e()
            if (content != null) {
                val nativeView = MyTargetNativeAd(nativeAd, content, context)
                adView = nativeView.createNativeView(this, size)
                // The wrapper is kept only if a view was built, so clearSession releases only
                // shown content.
                if (adView != null) {
                    adWrapper = nativeView
                }
            } else {
                // Lost content fails with code 0, unlike the code 3 used for no-fill.
                dispatchFailure("Ad content is lost", 0)
            }
        }
    }

    override fun clearSession() {
        super.clearSession()
        // The wrapper is handed to postAsync, then every reference is cleared.
        postAsync(adWrapper)
        adWrapper = null
        adView = null
        nativeAdLoader = null
    }
}
