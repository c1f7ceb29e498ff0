/*
 * Interstitial agent that loads a Mintegral bid interstitial and relays its callbacks.
 * onBeforeLoad creates the handler, loads it from the bid token and stores it. Resource load
 * success sets the session id and reports loaded. showAd plays only when the handler reports its
 * bid is ready. clearSession detaches the listener and drops the handler, after which isLoaded is
 * false.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo

internal class MintegralInterstitialBidAd(val adIds: MBridgeIds) : MediationAgent(adIds.unitId), NewInterstitialListener {

    private var handler: MBBidNewInterstitialHandler? = null

    /**
     * Also false once clearSession has nulled the handler, whatever the base state says.
     */
    override fun isLoaded(): Boolean = super.isLoaded() && handler != null

    override fun onBeforeLoad() {
        val newInterstitialHandler = MBBidNewInterstitialHandler(context, adIds.placementId, adIds.unitId)
        newInterstitialHandler.setInterstitialVideoListener(this)
        // Muting is applied before loading starts.
        if (settings.mutedAdSounds) {
            newInterstitialHandler.playVideoMute(1)
        }
        newInterstitialHandler.loadFromBid(adIds.bidToken)
        handler = newInterstitialHandler
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdClicked(ids: MBridgeIds?) {
        onAdClicked()
    }

    /**
     * Every close goes on to onPrepare.
     */
    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo?) {
        onPrepare()
    }

    override fun onAdCloseWithNIReward(ids: MBridgeIds?, info: RewardInfo?) {
    }

    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    override fun onLoadCampaignSuccess(ids: MBridgeIds?) {
    }

    /**
     * Load failures are reported only from the resource callback; onLoadCampaignSuccess does
     * nothing.
     */
    override fun onResourceLoadFail(ids: MBridgeIds?, message: String?) {
        MintegralErrorMapper.mapError(message).apply {
            dispatchFailure(this.message, code)
        }
    }

    override fun onResourceLoadSuccess(ids: MBridgeIds?) {
        setSessionId(handler?.requestId)
        onAdLoaded()
    }

    /**
     * A null message is reported as "Internal".
     */
    override fun onShowFail(ids: MBridgeIds?, message: String?) {
        failWithMessage(message ?: "Internal")
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
    }

    override fun clearSession() {
        super.clearSession()
        // The listener is detached so later SDK callbacks no longer reach this agent.
        handler?.setInterstitialVideoListener(null)
        handler = null
    }

    override fun showAd(activity: Activity) {
        // A local copy allows the smart cast; with no handler or no ready bid, onNotReady is
        // called.
        val handler = handler
        if (handler != null && handler.isBidReady) {
            handler.showFromBid()
        } else {
            onNotReady()
        }
    }
}
