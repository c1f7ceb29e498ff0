/*
 * Loads one InMobi native ad from bid markup through NativeEventListener and shows it as a view
 * built from the NativeAdWrapper. clearSession detaches the listener from the old ad and releases
 * the wrapper on the main thread, where releaseTarget destroys it.
 */
package com.velvovik.adapters.inmobi

import android.view.View
import com.velvovik.mediation.ViewMediationAgent

class NativeAgent(
    placementId: Long,
    private val adMarkup: String
) : ViewMediationAgent(placementId.toString()) {

    init {
        hasShown = true
    }

    private var nativeAd: NativeAdWrapper? = null

    private var view: View? = null
    override val adView: View? get() = view
    fun setAdView(view: View?) {
        this.view = view
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? NativeAdWrapper)?.destroy()
    }

    override fun onNativeLoaded(ad: com.velvovik.sdk.nativead.NativeAdBase) {
        // The loaded ad must be a NativeAdWrapper. The wrapper is kept only when it produced a
        // view.
        val wrapper = ad as NativeAdWrapper

        val contentView = wrapper.createNativeView(this, size)
        setAdView(contentView)

        if (contentView != null)
            nativeAd = wrapper
    }

    private val loader = NativeEventListener(this)

    override fun onBeforeLoad() {
        loader.load(placementId.toLong(), adMarkup)
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun clearSession() {
        super.clearSession()
        // Detaching the loader makes its identity checks reject late load callbacks from the old
        // ad.
        loader.nativeAd = null
        releaseOnMainThread(nativeAd)
        nativeAd = null
        setAdView(null)
    }

}
