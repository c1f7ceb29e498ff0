/*
 * Native agent that requests one bid campaign and turns it into a MintegralNativeAd view.
 * onBeforeLoad builds and loads the handler. On a successful load the handler is passed to the
 * native ad, which from then on owns and destroys it. The view is built on a later main-thread
 * post. clearSession hands the native ad to releaseOnMainThread, and releaseTarget destroys it.
 */
package com.velvovik.adapters.mintegral

import android.view.View
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.Frame
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.NativeListener
import com.mbridge.msdk.out.OnMBMediaViewListener

internal class MintegralNativeBidAd(val adIds: MBridgeIds) : ViewMediationAgent(adIds.unitId),
    NativeListener.NativeAdListener, OnMBMediaViewListener {

    /**
     * Set only when a view was built, so clearSession releases only ads that produced a view.
     */
    private var nativeAd: MintegralNativeAd? = null
    private var bidHandler: MBBidNativeHandler? = null

    override var adView: View? = null

    init {
        // hasShown = true is set for every instance from construction.
        hasShown = true
    }

    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? MintegralNativeAd)?.destroy()
    }

    override fun onBeforeLoad() {
        // One ad with video support is requested.
        val properties = MBBidNativeHandler.getNativeProperties(adIds.placementId, adIds.unitId)
        properties["ad_num"] = 1
        properties["videoSupport"] = true
        val handler = MBBidNativeHandler(properties, context.applicationContext)
        handler.setAdListener(this)
        handler.bidLoad(adIds.bidToken)
        bidHandler = handler
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdClick(ad: Campaign?) {
        onAdClicked()
    }

    override fun onAdFramesLoaded(frames: List<Frame?>?) {
    }

    override fun onAdLoadError(message: String?) {
        MintegralErrorMapper.mapError(message).apply {
            dispatchFailure(this.message, code)
        }
    }

    override fun onAdLoaded(ads: List<Campaign>?, type: Int) {
        // A null or empty list is reported with code 3, the same code the mapper uses for No Fill.
        if (ads.isNullOrEmpty()) {
            return failWithCode(3)
        }
        // The native view is built shortly after the load callback
        AdThreads.postMainDelayed(10) {
            val ad = MintegralNativeAd(ads[0], bidHandler, this)
            // Ownership of the handler moves to the native ad, which releases it in destroy.
            bidHandler = null
            adView = ad.createNativeView(this, size)
            if (adView != null) {
                nativeAd = ad
            }
        }
    }

    override fun onEnterFullscreen() {
    }

    override fun onExitFullscreen() {
    }

    override fun onFinishRedirection(campaign: Campaign?, message: String?) {
    }

    /**
     * An impression is reported as a show request.
     */
    override fun onLoggingImpression(type: Int) {
        onShowRequested()
    }

    override fun onRedirectionFailed(campaign: Campaign?, message: String?) {
    }

    override fun onStartRedirection(campaign: Campaign?, message: String?) {
    }

    override fun onVideoAdClicked(campaign: Campaign?) {
    }

    override fun onVideoStart() {
    }

    override fun clearSession() {
        super.clearSession()
        // The native ad is handed to releaseOnMainThread, and releaseTarget then destroys it.
        releaseOnMainThread(nativeAd)
        nativeAd = null
        adView = null
    }
}
