package com.velvovik.adapters.inmobi

import android.content.Context
import androidx.annotation.MainThread
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidInfo
import com.velvovik.mediation.bidding.BiddingRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus

internal class InMobiBiddingUnit(
    priority: Int,
    data: NetworkInfo,
    val requestId: Long
) : BiddingUnit(priority, data, requestId.toString()) {

    fun onAgentLoaded(agent: MediationAgent, info: AdMetaInfo) {
        // Callbacks from an agent that is no longer the current requestListener are dropped, so a
        // late result cannot settle a newer request.
        if (requestListener != agent) return

        postBidResult(info, InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_ERROR))
    }

    fun onAgentFailed(agent: MediationAgent, status: InMobiAdRequestStatus) {
        if (requestListener != agent) return

        postBidResult(null, status)
    }

    fun postBidResult(info: AdMetaInfo?, status: InMobiAdRequestStatus) {
        // Results are always handled on the worker thread, whatever thread the agent calls back
        // on.
        AdThreads.postWorker { handleBidResult(info, status) }
    }

    fun handleBidResult(info: AdMetaInfo?, status: InMobiAdRequestStatus) {
        if (info != null) {
            // The demand source falls back to "InMobi" when bidInfo has no adSourceName.
            val network = info.bidInfo.optString("adSourceName", "InMobi")
            setDemandSource(network)
            setBid(BidInfo(info.bid))
            applyBid()
            onRequestSuccess()
        } else {
            onRequestFailed(toBiddingError(status))
        }
    }

    override fun requestBid(request: BiddingRequest) {
        // An adType of 1 gets a banner agent; every other type gets an interstitial agent.
        requestListener =
            if (adType == 1)
                BannerAgent(requestId, this)
            else
                InterstitialAgent(requestId, this)

        val context = request.context
        // load must run on the main thread; anything it throws is reported back on the worker
        // thread as a request error.
        AdThreads.postMain {
            try {
                (requestListener as BiddingAgent).load(context, this)
            } catch (e: Throwable) {
                AdThreads.postWorker {
                    onRequestError(e.toString())
                }
            }
        }
    }

    /**
     * Valid only after requestBid has assigned an agent; before that this throws.
     */
    override fun onPrepare(): MediationAgent = requestListener!!

    interface BiddingAgent {
        @MainThread
        fun load(context: Context, unit: InMobiBiddingUnit)
    }
}
