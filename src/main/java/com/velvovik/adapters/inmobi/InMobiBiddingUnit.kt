/*
 * Runs an InMobi bid through a mediation agent. requestBid builds a banner or interstitial agent
 * and attaches it. It then calls the agent's load on the main thread. Results come back through
 * onAgentLoaded or onAgentFailed, which drop stale agents and move the result to the worker
 * thread. There handleBidResult records the bid or reports the failure. createAgent returns the
 * agent built in requestBid.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import androidx.annotation.MainThread
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

class InMobiBiddingUnit(
    adType: Int,
    data: NetworkInfo,
    val requestId: Long
) : BiddingUnit(adType, data, requestId.toString()) {

    fun onAgentLoaded(agent: MediationAgent, info: AdMetaInfo) {
        // Callbacks from an agent that is no longer the current agent are dropped, so a
        // late result cannot settle a newer request.
        if (this.agent != agent) return

        // A load is passed on with a NO_ERROR status; handleBidResult judges success only by
        // whether info is non-null.
        postBidResult(info, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR))
    }

    fun onAgentFailed(agent: MediationAgent, status: InMobiAdRequestStatus) {
        if (this.agent != agent) return

        postBidResult(null, status)
    }

    fun postBidResult(info: AdMetaInfo?, status: InMobiAdRequestStatus) {
        // Both outcomes are handled on the worker thread, whichever thread delivered the callback.
        AdThreads.postWorker { handleBidResult(info, status) }
    }

    fun handleBidResult(info: AdMetaInfo?, status: InMobiAdRequestStatus) {
        if (info != null) {
            // The bidder name falls back to "InMobi" when bidInfo has no adSourceName.
            bidderName = info.bidInfo.optString("adSourceName", "InMobi")
            bid = BidResponse(info.bid)
            onRequestSuccess()
        } else {
            onRequestFailed(status.toBiddingError())
        }
    }

    override fun requestBid(request: BidRequest) {
        // An adType of 1 gives a banner agent; any other value gives an interstitial agent.
        agent =
            if (adType == 1)
                BannerAgent(requestId, this)
            else
                InterstitialAgent(requestId, this)
        attachAgent(agent!!)

        val context = request.context
        AdThreads.postMain {
            try {
                (agent as BiddingAgent).load(context, this)
            } catch (e: Throwable) {
                // An exception from load becomes a request failure carrying the exception text,
                // reported on the worker thread like other results.
                AdThreads.postWorker {
                    onRequestFailed(e.toString())
                }
            }
        }
    }

    /**
     * Only valid after requestBid has set agent; otherwise the non-null assertion throws.
     */
    override fun createAgent(): MediationAgent = agent!!

    interface BiddingAgent {
        @MainThread
        fun load(context: Context, unit: InMobiBiddingUnit)
    }
}
