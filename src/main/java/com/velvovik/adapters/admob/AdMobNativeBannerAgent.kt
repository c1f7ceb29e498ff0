/*
 * Shows a native ad as a banner. onBeforeLoad asks the listener to load with muted video; the
 * listener returns the wrapped ad through onNativeLoaded, which builds the view. clearSession
 * releases the wrapper and drops both references.
 */
package com.velvovik.adapters.admob

import android.view.View

import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.nativead.NativeAdBase
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdMobNativeBannerAgent(adUnit: String) : ViewMediationAgent(adUnit) {

    var listener = AdMobNativeListener(this)
    private var nativeAd: AdMobNativeAd? = null

    init {
        hasShown = true
    }

    override var adView: View? = null

    /**
     * A non-AdMobNativeAd here throws ClassCastException; the wrapper is kept only when a view was
     * built.
     */
    override fun onNativeLoaded(ad: NativeAdBase) {
        val nativeAd = ad as AdMobNativeAd
        adView = nativeAd.createNativeView(this, size)
        if (adView != null) {
            this.nativeAd = nativeAd
        }
    }

    override fun onBeforeLoad() {
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
        val options = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions.build())
            .setAdChoicesPlacement(1)
            .setRequestMultipleImages(sizeType == 2)
        listener.loadNativeAd(placementId, createRequest().build(), options.build())
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        // Destroys the wrapper only when it is the released target.
        if (target is AdMobNativeAd) {
            target.destroy()
        }
    }

    override fun clearSession() {
        super.clearSession()
        releaseOnMainThread(nativeAd)
        nativeAd = null
        adView = null
    }
}
