/*
 * Wraps a demand-only banner as a view agent. loadAd creates a layout, sets this agent as its
 * listener, starts loading for placementId and keeps the layout as adView. onBannerAdLoaded sets
 * loaded before signalling. destroyBanner calls the SDK only while loaded is true and resets the
 * flag first, so repeat calls do nothing. onPreLoad and clearSession both tear down.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.ViewMediationAgent
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener
import com.ironsource.mediationsdk.logger.IronSourceError

internal class DemandOnlyBannerAgent(
    instanceId: String
) : ViewMediationAgent(instanceId), ISDemandOnlyBannerListener {

    private var layout: ISDemandOnlyBannerLayout? = null
    var loaded = false

    override fun onPreLoad() {
        // The banner is destroyed before the failure is dispatched.
        destroyBanner()

        dispatchFailure("Impression done", 1001, 0)
    }

    fun destroyBanner() {
        if (loaded) {
            loaded = false
            IronSource.destroyISDemandOnlyBanner(placementId)
        }
    }

    fun setLayout(view: ISDemandOnlyBannerLayout?) {
        layout = view
    }

    override val adView: ISDemandOnlyBannerLayout? get() {
        return layout
    }

    override fun loadAd() {
        val layout = IronSource
            .createBannerForDemandOnly(activity, toBannerSize())
        layout.layoutParams = createFallbackLayoutParams()
        layout.setBannerDemandOnlyListener(this)
        // The load uses the activity stored in the new layout.
        IronSource.loadISDemandOnlyBanner(layout.activity, layout, placementId)
        setLayout(layout)
    }

    override fun onBannerAdClicked(instanceId: String?) {
        onAdClicked()
    }

    override fun onBannerAdLeftApplication(instanceId: String?) {
    }

    override fun onBannerAdLoadFailed(instanceId: String?, error: IronSourceError?) {
        reportError(error)
    }

    override fun onBannerAdLoaded(instanceId: String?) {
        loaded = true
        onAdLoaded()
    }

    override fun onBannerAdShown(instanceId: String?) {
    }

    override fun clearSession() {
        super.clearSession()
        destroyBanner()
        // adView returns null from here until the next loadAd.
        setLayout(null)
    }
}
