/*
 * Wraps a Pangle rewarded ad in the mediation agent's load and show lifecycle. `loadAd` passes
 * this object as the load listener. A non-null result sets the session id, is stored in
 * `rewardedAd`, and is then reported with `onAdLoaded`. `showAd` attaches this object as the
 * interaction listener before showing, so the show, dismiss and reward callbacks come back here.
 * `pangleAd` and `bidding` both read the single `rewardedAd` field.
 */
package com.velvovik.adapters.pangle

import android.app.Activity
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest
import com.velvovik.mediation.MediationAgent

internal class PangleRewardedAdAdapter(
    slotId: String
) : MediationAgent(slotId), PAGRewardedAdLoadListener, PAGRewardedAdInteractionListener, PangleBiddingAd {

    private var rewardedAd: PAGRewardedAd? = null

    override val pangleAd: PangleAd?
        get() = rewardedAd

    override val bidding: PAGClientBidding?
        get() = rewardedAd

    /**
     * Both the base state and a stored ad are required, so a null load result keeps this false.
     */
    override fun isLoaded(): Boolean {
        return super.isLoaded() && rewardedAd != null
    }

    override fun loadAd() {
        PAGRewardedAd.loadAd(placementId, PAGRewardedRequest(), this)
    }

    override fun showAd(activity: Activity) {
        val ad = rewardedAd
        if (ad == null) {
            // With no stored ad, a show request is answered with `onNotReady` and nothing is
            // shown.
            onNotReady()
            return
        }
        // The listener is attached before `show` so that `onAdShowed` and `onAdDismissed` reach
        // this object.
        ad.setAdInteractionListener(this)
        ad.show(activity)
    }

    override fun onAdLoaded(ad: PAGRewardedAd?) {
        if (ad == null) {
            reportInstanceLost()
            return
        }
        setSessionId(ad.getTagId())
        rewardedAd = ad
        onAdLoaded()
    }

    override fun onError(code: Int, message: String?) {
        handleError(code, message)
    }

    override fun onAdDismissed() {
        // A dismissal is passed on as `onPrepare`.
        onPrepare()
    }

    override fun onAdShowed() {
        onAdShown()
    }

    override fun onUserEarnedReward(item: PAGRewardItem?) {
        // An earned reward is reported through `notifyCompleted`. A failed reward grant is ignored.
        notifyCompleted()
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {

    }
}
