/*
 * Drives a Tapjoy placement through loading and showing for a mediation agent. `loadAd` fails
 * early unless Tapjoy is connected. Otherwise it fetches the placement with this object as the
 * listener, adds this object as the video listener, and requests content. A load counts as
 * successful only through `onContentReady`. `onRequestSuccess` and `onRequestFailure` turn a
 * missing fill or an error into a failure. The `placement` field is shared by `loadAd`, `showAd`
 * and `isLoaded`.
 */
package com.velvovik.adapters.tapjoy

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.tapjoy.TJActionRequest
import com.tapjoy.TJError
import com.tapjoy.TJPlacement
import com.tapjoy.TJPlacementListener
import com.tapjoy.TJPlacementVideoListener
import com.tapjoy.Tapjoy

internal class TapjoyInterstitialAdapter(placementName: String) : MediationAgent(placementName),
    TJPlacementListener, TJPlacementVideoListener {

    private var placement: TJPlacement? = null

    override fun isLoaded(): Boolean {
        // Stays false after `getPlacement` returns null, because the field is overwritten with
        // that null.
        return super.isLoaded() && placement != null
    }

    override fun loadAd() {
        // A disconnected SDK fails with code 0 and no placement is requested.
        if (!Tapjoy.isConnected()) {
            dispatchFailure("Not initialized", 0)
            return
        }
        // The agent's `activity` is handed to Tapjoy before the placement is fetched.
        Tapjoy.setActivity(activity)
        val newPlacement = Tapjoy.getPlacement(placementId, this)
        placement = newPlacement
        if (newPlacement != null) {
            newPlacement.setVideoListener(this)
            newPlacement.requestContent()
        } else {
            // A missing placement fails with code 6 instead of requesting content.
            dispatchFailure("Placement not found", 6)
        }
    }

    override fun showAd(activity: Activity) {
        val toShow = placement
        // Showing needs both a stored placement and ready content. Otherwise `onNotReady` is
        // reported.
        if (toShow != null && toShow.isContentReady()) {
            Tapjoy.setActivity(activity)
            toShow.showContent()
        } else {
            onNotReady()
        }
    }

    //region Tapjoy Callback

    override fun onContentDismiss(placement: TJPlacement?) {
        // A dismissal is passed on as `onPrepare`.
        onPrepare()
    }

    override fun onClick(placement: TJPlacement?) {
        onAdClicked()
    }

    override fun onContentReady(placement: TJPlacement?) {
        onAdLoaded()
    }

    override fun onContentShow(placement: TJPlacement?) {
        onAdShown()
    }

    override fun onPurchaseRequest(
        placement: TJPlacement?,
        request: TJActionRequest?,
        productId: String?
    ) {

    }

    override fun onRequestFailure(placement: TJPlacement?, error: TJError?) {
        when {
            // A null error still fails, with a generic message and code 0.
            error == null -> dispatchFailure("Unknown Error", 0)
            // 204: no content, reported as no fill
            error.code == 204 -> failWithCode(3)
            else -> dispatchFailure(error.message, 0)
        }
    }

    override fun onRequestSuccess(placement: TJPlacement?) {
        // This checks the stored `placement` field, not the callback argument. Available content
        // returns here and waits for `onContentReady`.
        if (this.placement?.isContentAvailable() == true) return
        // No content available, reported as no fill
        failWithCode(3)
    }

    override fun onRewardRequest(
        placement: TJPlacement?,
        request: TJActionRequest?,
        itemId: String?,
        quantity: Int
    ) {

    }

    override fun onVideoComplete(placement: TJPlacement?) {
        // Video completion is reported through `notifyCompleted`.
        notifyCompleted()
    }

    override fun onVideoError(placement: TJPlacement?, message: String?) {
        // A null message is replaced with "Internal" before `failWithMessage` is called.
        failWithMessage(message ?: "Internal")
    }

    override fun onVideoStart(placement: TJPlacement?) {

    }
    //endregion
}
