/*
 * Rewarded video agent that loads a Mintegral bid rewarded handler and relays its callbacks.
 * onBeforeLoad builds, configures and loads the handler. Video load success records the request id
 * and reports loaded. A close reports completion only for a fully watched view, and then prepares
 * again. showAd requires a ready bid. clearSession detaches the listener and drops the handler.
 */
package com.velvovik.adapters.mintegral

import android.app.Activity
import com.velvovik.mediation.MediationAgent
import com.mbridge.msdk.out.MBBidRewardVideoHandler
import com.mbridge.msdk.out.MBridgeIds
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.RewardVideoListener

internal class MintegralRewardedBidAd(val adIds: MBridgeIds) : MediationAgent(adIds.unitId), RewardVideoListener {

    private var handler: MBBidRewardVideoHandler? = null

    init {
        // canShow = false is set for every instance from construction.
        canShow = false
    }

    /**
     * Becomes false once clearSession nulls the handler.
     */
    override fun isLoaded(): Boolean = super.isLoaded() && handler != null

    override fun onBeforeLoad() {
        val rewardVideoHandler = MBBidRewardVideoHandler(context, adIds.placementId, adIds.unitId)
        rewardVideoHandler.setRewardVideoListener(this)
        // Muting is applied before loading starts.
        if (settings.mutedAdSounds) {
            rewardVideoHandler.playVideoMute(1)
        }

        rewardVideoHandler.loadFromBid(adIds.bidToken)
        handler = rewardVideoHandler
    }

    override fun loadAd() {
        postLoadOnMainThread()
    }

    override fun onAdClose(ids: MBridgeIds?, info: RewardInfo) {
        // notifyCompleted runs only when the view was completed. onPrepare runs on every close.
        if (info.isCompleteView) {
            notifyCompleted()
        }
        onPrepare()
    }

    override fun onAdShow(ids: MBridgeIds?) {
        onAdShown()
    }

    override fun onEndcardShow(ids: MBridgeIds?) {
    }

    /**
     * Loaded is reported from onVideoLoadSuccess instead.
     */
    override fun onLoadSuccess(ids: MBridgeIds?) {
    }

    /**
     * A null message is reported as "Internal".
     */
    override fun onShowFail(ids: MBridgeIds?, message: String?) {
        failWithMessage(message ?: "Internal")
    }

    override fun onVideoAdClicked(ids: MBridgeIds?) {
        onAdClicked()
    }

    override fun onVideoComplete(ids: MBridgeIds?) {
    }

    /**
     * Failure text goes through MintegralErrorMapper, so, for example, null becomes code 3 "No
     * Fill".
     */
    override fun onVideoLoadFail(ids: MBridgeIds?, message: String?) {
        MintegralErrorMapper.mapError(message).apply {
            dispatchFailure(this.message, code)
        }
    }

    override fun onVideoLoadSuccess(ids: MBridgeIds?) {
        setSessionId(handler?.requestId)
        onAdLoaded()
    }

    override fun clearSession() {
        super.clearSession()
        // Detached so later SDK callbacks no longer reach this agent.
        handler?.setRewardVideoListener(null)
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
