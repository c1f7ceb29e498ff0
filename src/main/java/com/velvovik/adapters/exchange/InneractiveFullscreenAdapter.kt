/*
 * Loads and shows a full-screen video ad through the Inneractive spot API, with this adapter as
 * request, events and reward listener. loadAd builds a video content controller inside a
 * full-screen unit controller, stores the new spot, and then loads the supplied markup or requests
 * an ad for the placement. A successful request reports loaded at once, and readiness is checked
 * only in showAd. Impressions report the ad shown and pass pricing on, dismissal calls onPrepare,
 * and clearSession destroys the spot.
 */
package com.velvovik.adapters.exchange

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveErrorCode
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.InneractiveUnitController

internal class InneractiveFullscreenAdapter(
    spotId: String, private val adMarkup: String?
) : MediationAgent(spotId), InneractiveAdSpot.RequestListener,
    InneractiveFullscreenAdEventsListenerWithImpressionData, InneractiveFullScreenAdRewardedListener {

    // State

    private var spot: InneractiveAdSpot? = null

    init {
        setLoadOnUiThread(true)
    }

    override fun isLoaded(): Boolean {
        return super.isLoaded() && spot != null
    }

    override fun loadAd() {
        val contentController = InneractiveFullscreenVideoContentController()
        val unitController = InneractiveFullscreenUnitController()
        unitController.addContentController(contentController)
        unitController.setEventsListener(this)
        unitController.setRewardedListener(this)

        // The spot is stored before the request, so a clearSession during the request can still
        // destroy it.
        val spot = InneractiveAdSpotManager.get().createSpot()
        this.spot = spot
        spot.addUnitController(unitController)
        spot.setRequestListener(this)
        adMarkup?.let {
            spot.loadAd(it)
        } ?: spot.requestAd(InneractiveAdRequest(placementId))
    }

    override fun clearSession() {
        super.clearSession()
        spot?.let {
            it.destroy()
            spot = null
        }
    }

    override fun showAd(activity: Activity) {
        // The unit controller is read back from the spot's selected controller; showing needs that
        // controller and a ready spot, otherwise onNotReady is called.
        val controller = spot?.selectedUnitController as? InneractiveFullscreenUnitController

        if (controller != null && spot?.isReady == true) {
            controller.show(activity)
        } else {
            onNotReady()
        }
    }

    override fun onAdClicked(spot: InneractiveAdSpot?) {
        onAdClicked()
    }

    override fun onAdDismissed(spot: InneractiveAdSpot?) {
        onPrepare()
    }

    override fun onAdEnteredErrorState(
        spot: InneractiveAdSpot?, error: InneractiveUnitController.AdDisplayError?
    ) {
        // A null error still fails, with the message text "null".
        failWithMessage(error.toString())
    }

    override fun onAdImpression(spot: InneractiveAdSpot?) {
    }

    /**
     * onAdShown is called before reportImpression, so the shown state comes ahead of the bid or
     * onShowRequested call.
     */
    override fun onAdImpression(spot: InneractiveAdSpot?, data: ImpressionData) {
        setSessionId(data.creativeId)
        onAdShown()
        reportImpression(data)
    }

    override fun onAdRewarded(spot: InneractiveAdSpot?) {
        // The reward callback only triggers notifyCompleted.
        notifyCompleted()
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
     * No readiness check here; showAd checks isReady before showing.
     */
    override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
        onAdLoaded()
    }
}
