/*
 * Banner agent on AppLovin. loadAd asks the ad service for an ad by size or by zone. adReceived
 * creates a single AppLovinAdView the first time, then renders each received ad into it and
 * reports the load. clearSession releases that view. The view is paused before the base show step
 * and resumed after it.
 */
package com.velvovik.adapters.applovin

import android.view.View
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.velvovik.mediation.ViewMediationAgent

class AppLovinBanner(
    zoneId: String,
    sdk: AppLovinSdk
) : ViewMediationAgent(zoneId), AppLovinAdClickListener, AppLovinAdLoadListener {

    private val sdk = sdk
    private var bannerView: AppLovinAdView? = null

    override fun onPreShow() {
        adView?.pause()
        super.onPreShow()
    }

    override fun onPostShow() {
        super.onPostShow()
        adView!!.resume()
    }

    /**
     * sizeType 0 gives BANNER and 1 gives LEADER. Any other value throws. In adReceived the catch
     * turns that into a failure, but in loadAd it reaches the caller when no placement is set.
     */
    val adSize: AppLovinAdSize
        get() {
            return when (sizeType) {
                0 -> AppLovinAdSize.BANNER
                1 -> AppLovinAdSize.LEADER
                else -> throw Exception("Wrong size")
            }
        }

    override val adView: AppLovinAdView?
        get() = bannerView

    fun setAdView(view: AppLovinAdView?) {
        bannerView = view
    }

    override fun adClicked(ad: AppLovinAd?) {
        onAdClicked()
    }

    override fun adReceived(ad: AppLovinAd?) {
        // A null ad fails with code 0 before any view is touched.
        if (ad == null) {
            dispatchFailure("Ad lost view", 0)
            return
        }
        try {
            // An existing view is reused. Otherwise a new one gets this as click listener and
            // fallback layout params, and it is stored before rendering.
            val adView = adView ?: AppLovinAdView(sdk, adSize, context).also { view ->
                view.setAdClickListener(this)
                view.layoutParams = createFallbackLayoutParams()
                setAdView(view)
                view.visibility = View.VISIBLE

                if (view.visibility != View.VISIBLE) {
                    dispatchFailure("Ad blocked by OS", 0, 360000)
                    return
                }
            }
            // The session id is the ad's numeric id as text. It is set before the ad is rendered
            // and before onAdLoaded.
            setSessionId(ad.adIdNumber.toString())
            adView.renderAd(ad)
            onAdLoaded()
        } catch (e: Throwable) {
            dispatchFailure(e.toString(), 0)
        }
    }

    override fun failedToReceiveAd(errorCode: Int) {
        with(AppLovinInternals) { handleErrorCode(errorCode) }
    }

    /**
     * Only an AppLovinAdView target is destroyed. Other targets just go through the base release.
     */
    override fun releaseTarget(target: Any) {
        super.releaseTarget(target)
        (target as? AppLovinAdView)?.destroy()
    }

    override fun loadAd() {
        // With no placement the ad is loaded by size. With a zone id, adSize is never read.
        if (placementId.isEmpty()) {
            sdk.adService.loadNextAd(adSize, this)
        } else {
            sdk.adService.loadNextAdForZoneId(placementId, this)
        }
    }

    override fun clearSession() {
        super.clearSession()
        // The old view is handed to releaseOnMainThread before the reference is cleared, so the next load
        // builds a new view.
        releaseOnMainThread(adView)
        setAdView(null)
    }
}
