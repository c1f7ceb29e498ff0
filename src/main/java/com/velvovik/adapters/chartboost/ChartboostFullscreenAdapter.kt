/*
 * Shared base for Chartboost full-screen ads: subclasses supply the Ad through createAd, and this
 * class drives caching, showing and the Chartboost callbacks. loadAd caches the ad and keeps it,
 * showAd shows it only while it is still cached, an impression records the session ID and reports
 * the ad shown, and dismissal calls onPrepare. clearSession clears the ad's cache and drops it, so
 * isLoaded turns false until the next load.
 */
package com.velvovik.adapters.chartboost

import android.app.Activity
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.DismissibleAdCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent
import com.chartboost.sdk.events.DismissEvent
import com.chartboost.sdk.events.ImpressionEvent
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.events.ShowEvent
import com.velvovik.mediation.MediationAgent

internal abstract class ChartboostFullscreenAdapter(
    location: String
) : MediationAgent(location), DismissibleAdCallback {

    // State

    private var ad: Ad? = null

    final override fun isLoaded(): Boolean {
        return super.isLoaded() && ad != null
    }

    abstract fun createAd(): Ad

    override fun loadAd() {
        val ad = createAd()
        if (ad.isCached) {
            onAdLoaded()
        } else {
            ad.cache()
            this.ad = ad
        }
    }

    final override fun clearSession() {
        super.clearSession()
        ad?.clearCache()
        ad = null
    }

    /**
     * The cache is checked again at show time; an ad that is missing or no longer cached gets
     * onNotReady instead.
     */
    final override fun showAd(activity: Activity) {
        val ad = this.ad
        if (ad != null && ad.isCached) {
            ad.show()
        } else {
            onNotReady()
        }
    }

    final override fun onAdDismiss(event: DismissEvent) {
        onPrepare()
    }

    final override fun onAdClicked(event: ClickEvent, e: ClickError?) {
        if (e == null) onAdClicked()
        else logError("Ad click failed: ${e.code.name}")
    }

    final override fun onAdLoaded(event: CacheEvent, e: CacheError?) {
        reportCacheResult(e)
    }

    final override fun onAdRequestedToShow(event: ShowEvent) {
    }

    final override fun onImpressionRecorded(event: ImpressionEvent) {
        setSessionId(event.adID)
        onAdShown()
    }

    /**
     * Only errors are handled here; success is reported from onImpressionRecorded.
     */
    final override fun onAdShown(event: ShowEvent, e: ShowError?) {
        e?.let {
            failWithMessage("${it.code.name} ${it.exception}")
        }
    }
}
