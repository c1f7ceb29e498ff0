/*
 * Loads and plays one Vungle full-screen placement, with optional ad markup, and forwards its SDK
 * callbacks to the mediation agent. loadAd reuses a playable ad or starts a load, and showAd
 * checks again that the ad can play and plays it with the current mute setting. The callbacks for
 * this placement report loaded, shown, clicked, rewarded, ended and errors.
 */
package com.velvovik.adapters.vungle

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.vungle.warren.AdConfig
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

/**
 * Full-screen agent. Callbacks whose id is not this placement are ignored.
 */
internal class VungleFullscreenAdapter(placement: String, private val adMarkup: String?) :
    MediationAgent(placement), PlayAdCallback, LoadAdCallback {

    /**
     * The creative id becomes the session id, and unlike the other callbacks there is no placement
     * check.
     */
    override fun creativeId(creativeId: String?) {
        setSessionId(creativeId)
    }

    override fun loadAd() {
        // An ad the SDK can already play is reported as loaded without a new request.
        if (Vungle.canPlayAd(placementId, adMarkup)) onAdLoaded()
        else Vungle.loadAd(placementId, adMarkup, AdConfig(), this)
    }

    override fun showAd(activity: Activity) {
        // Checked again at show time. If the ad can no longer be played, onNotReady is reported
        // instead of playing.
        if (!Vungle.canPlayAd(placementId, adMarkup)) {
            onNotReady()
        } else {
            val config = AdConfig()
            // Mute state follows the current settings on each show.
            config.setMuted(settings.mutedAdSounds)
            // The same markup used for loading is passed again, along with this agent as the play
            // callback.
            Vungle.playAd(placementId, adMarkup, config, this)
        }
    }

    override fun onAdClick(id: String?) {
        if (id == placementId) onAdClicked()
    }

    override fun onAdEnd(id: String?) {
        if (id == placementId) onPrepare()
    }

    /**
     * Left empty; the return to prepare happens in the one-argument onAdEnd.
     */
    override fun onAdEnd(id: String?, completed: Boolean, downloadError: Boolean) {
    }

    override fun onAdLeftApplication(id: String?) {
    }

    override fun onAdLoad(id: String?) {
        if (id == placementId) {
            onAdLoaded()
        }
    }

    override fun onAdRewarded(id: String?) {
        // The rewarded callback is handled as content completion.
        if (id == placementId) notifyCompleted()
    }

    override fun onAdStart(id: String?) {
        if (id == placementId) {
            onAdShown()
        }
    }

    override fun onAdViewed(id: String?) {
    }

    /**
     * reportError receives the exception as given, which may be null.
     */
    override fun onError(id: String?, error: VungleException?) {
        if (id == placementId) {
            reportError(error)
        }
    }

}
