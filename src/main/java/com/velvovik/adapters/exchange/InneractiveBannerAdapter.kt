/*
 * Loads a banner through the Inneractive spot API and exposes it as a view ad. loadAd wires a view
 * unit controller and a spot to this adapter as listener, then either loads the supplied ad markup
 * or requests an ad for the placement. On a successful request the controller is bound into a new
 * RelativeLayout that becomes adView, and the spot is stored. Expand and collapse events toggle
 * setBusy, impressions pass pricing to reportImpression, and clearSession drops the controller and
 * container and destroys the spot.
 */
package com.velvovik.adapters.exchange

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velvovik.mediation.ViewMediationAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveUnitController

internal class InneractiveBannerAdapter(
    spotId: String,
    private val adMarkup: String?
) : ViewMediationAgent(spotId), InneractiveAdSpot.RequestListener,
    InneractiveAdViewEventsListenerWithImpressionData {

    // State

    private var controller: InneractiveAdViewUnitController? = null
    private var spot: InneractiveAdSpot? = null
    private var container: ViewGroup? = null

    init {
        setLoadOnUiThread(true)
    }

    override val adView: ViewGroup? get() {
        return container
    }

    fun setContainer(view: ViewGroup?) {
        container = view
    }

    /**
     * Needs both the base loaded state and a spot, so after clearSession this reports not loaded.
     */
    override fun isLoaded(): Boolean {
        return super.isLoaded() && spot != null
    }

    override fun loadAd() {
        val controller = InneractiveAdViewUnitController()
        controller.setEventsListener(this)
        this.controller = controller

        val spot = InneractiveAdSpotManager.get().createSpot()
        spot.addUnitController(controller)
        spot.setRequestListener(this)
        // Supplied markup is loaded directly; with no markup, an ad is requested for placementId.
        adMarkup?.let {
            spot.loadAd(it)
        } ?: spot.requestAd(InneractiveAdRequest(placementId))
        this.spot = spot
    }

    override fun clearSession() {
        super.clearSession()
        controller = null
        setContainer(null)
        spot?.destroy()
        spot = null
    }

    override fun onAdClicked(spot: InneractiveAdSpot?) {
        onAdClicked()
    }

    override fun onAdCollapsed(spot: InneractiveAdSpot?) {
        setBusy(false)
    }

    /**
     * The failure message passed on is null when error is null.
     */
    override fun onAdEnteredErrorState(
        spot: InneractiveAdSpot?,
        error: InneractiveUnitController.AdDisplayError?
    ) {
        dispatchFailure(error?.localizedMessage, 0)
    }

    override fun onAdExpanded(spot: InneractiveAdSpot?) {
        setBusy(true)
    }

    override fun onAdImpression(spot: InneractiveAdSpot?) {
    }

    override fun onAdImpression(spot: InneractiveAdSpot?, data: ImpressionData) {
        setSessionId(data.creativeId)
        reportImpression(data)
    }

    override fun onAdResized(spot: InneractiveAdSpot?) {
    }

    override fun onAdWillCloseInternalBrowser(spot: InneractiveAdSpot?) {
    }

    override fun onAdWillOpenExternalApp(spot: InneractiveAdSpot?) {
    }

    override fun onInneractiveFailedAdRequest(
        spot: InneractiveAdSpot?, errorCode: InneractiveErrorCode?
    ) {
        reportRequestError(errorCode)
    }

    /**
     * Three outcomes: a missing spot or controller fails with code 0, a ready spot is bound and
     * reported loaded, and a spot that is not ready fails with code 1001.
     */
    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
        val controller = this.controller
        if (spot == null || controller == null) {
            dispatchFailure("Request successful but ad is null", 0)
        } else if (spot.isReady) {
            // The container gets the fallback layout params before the controller binds the ad
            // into it.
            val container = RelativeLayout(context)
            container.layoutParams = createFallbackLayoutParams()
            controller.bindView(container)
            setContainer(container)
            this.spot = spot
            onAdLoaded()
        } else {
            dispatchFailure("Request successful but ad is not ready", 1001)
        }
    }
}
