/*
 * Wraps a LevelPlay banner as a view agent. loadAd creates a layout, sets this agent as its
 * listener, records the layout in a shared weak slot and starts loading. onAdLoaded then stores
 * the AdInfo and auction id and registers for impression data, so onImpressionSuccess can report
 * with the stored AdInfo. onPreLoad and clearSession both tear down through destroyBanner. A bid
 * entry set by the bidding unit overrides the bidder name and networkVersion.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.ViewMediationAgent
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import java.lang.ref.WeakReference

internal class BannerAgent(instanceId: String) : ViewMediationAgent(instanceId),
    LevelPlayBannerListener, AdInfoProvider, ImpressionDataListener {

    private var bannerLayout: IronSourceBannerLayout? = null
    private var adInfo: AdInfo? = null
    private var bidData: NetworkInfo? = null

    init {
        hasShown = true
    }

    override fun onPreLoad() {
        // Tears the current banner down first, so the failure dispatched next leaves no live
        // layout of this agent in the shared slot.
        destroyBanner()

        dispatchFailure("Impression done", 1001, 0)
    }

    fun setLayout(view: IronSourceBannerLayout?) {
        bannerLayout = view
    }

    fun setAdInfo(info: AdInfo?) {
        adInfo = info
    }

    fun getBidData(): NetworkInfo? {
        return bidData
    }

    override val adView: IronSourceBannerLayout? get() {
        return bannerLayout
    }

    override fun getAdInfo(): AdInfo? {
        return adInfo
    }

    override fun setBidData(item: NetworkInfo?) {
        bidData = item
    }

    fun getBidderName(): String {
        // Without a matched bid entry this falls back to the name in networkInfo.
        return getBidData()?.networkName ?: networkInfo.networkName
    }

    override fun loadAd() {
        setAdInfo(null)

        // Only one IronSource banner layout may be active at a time
        // Another live layout blocks this load, which fails with a 5000 delay argument. A
        // garbage-collected layout frees the slot.
        if (getLayoutRef()?.get() != null) {
            dispatchFailure("Instance already used", 0, 5000)
            return
        }

        val view = IronSource.createBanner(activity, toBannerSize())
        view.layoutParams = createFallbackLayoutParams()
        view.setLevelPlayBannerListener(this)
        // The slot is claimed before loading starts and is cleared only through destroyBanner of
        // the agent whose layout it holds.
        setLayoutRef(WeakReference(view))
        IronSource.loadBanner(view)
        setLayout(view)
    }

    override val networkVersion: String get() {
        // A matched entry's networkKey wins; for example, an entry keyed "AdMob" makes this read
        // "AdMob", and with no entry it reads "IronSource".
        return getBidData()?.networkKey ?: "IronSource"
    }

    override fun onAdClicked(info: AdInfo?) {
        onAdClicked()
    }

    override fun onAdLeftApplication(info: AdInfo?) {
    }

    override fun onAdLoadFailed(error: IronSourceError?) {
        reportError(error)
    }

    override fun onAdLoaded(info: AdInfo?) {
        setAdInfo(info)
        setSessionId(info?.auctionId)
        // Impression data is listened for only after a load succeeds; destroyBanner removes the
        // listener again.
        IronSource.addImpressionDataListener(this)
        onAdLoaded()
    }

    override fun onAdScreenDismissed(info: AdInfo?) {
    }

    override fun onAdScreenPresented(info: AdInfo?) {
    }

    override fun onImpressionSuccess(data: ImpressionData) {
        reportImpression(data, getAdInfo())
    }

    override fun clearSession() {
        super.clearSession()
        destroyBanner()
        setLayout(null)
        setAdInfo(null)
    }

    fun destroyBanner() {
        val layout = adView
        if (layout != null) {
            // Only while the shared slot still points at this agent's layout does it free the
            // slot, drop the impression listener and destroy the layout; otherwise nothing is torn
            // down.
            if (getLayoutRef()?.get() == layout) {
                setLayoutRef(null)
                IronSource.removeImpressionDataListener(this)
                // A layout that is already destroyed is not passed to the SDK again.
                if (!layout.isDestroyed) {
                    IronSource.destroyBanner(layout)
                }
            }
        }
    }
}
