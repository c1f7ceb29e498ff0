/*
 * Runs one network's part in a bid auction. A subclass's requestBid takes one of two paths. It may
 * post an OpenRTB body through sendBidRequest, whose answer onServerResponse parses into bid. Or
 * it may attach an agent whose load callbacks decide the request. Both paths end in
 * onRequestSuccess or onRequestFailed, which update the base state and then tell the mediation ad.
 * Afterwards sendAuctionResult hands the outcome to onAuctionResult, which requests the win or
 * loss notice and drops a losing bid. Network exchanges run on the pool, and their results come
 * back on the worker thread.
 */
package com.velvovik.mediation.bidding

import ads.AdType
import androidx.annotation.WorkerThread
import com.velvovik.internal.bidding.BidWorker
import com.velvovik.internal.mediation.AgentListener
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.sdk.base.AdThreads
import java.io.IOException

/**
 * A unit that bids for the ad of [adType] (1 banner, 2 interstitial, 4 rewarded, 8 native). It is
 * asked by the bidding flow with [requestBid] and answers with [onRequestSuccess] once it holds a
 * [bid], or with [onRequestFailed]. The winner makes its agent with [createAgent].
 */
abstract class BiddingUnit(
    final override val adType: Int,
    data: NetworkInfo,
    placementId: String
) : BaseMediationAd(placementId, data), AgentListener {

    /** The network whose adapter made this unit. */
    val adapterName: String get() = networkInfo.networkKey

    /** The bid received for the current request; its price is the price of the unit. */
    var bid: BidResponse? = null

    /** The agent that loads for the bid, where the network bids with a loaded ad. */
    var agent: MediationAgent? = null

    /** The network that gave the bid, where the network mediates others. */
    var bidderName: String = data.networkName

    /** How the price is known, as in AdCallback.onRevenue: 1 from the bid, 2 undisclosed. */
    var priceAccuracy = 1

    /** The floor of the current request. */
    var floorPrice = 0.0

    /** The id of the one impression of a request. */
    val impressionId = "1"

    /**
     * Reads 0.0 while no bid is held, for example after clearBid.
     */
    override val price: Double get() = bid?.price ?: 0.0

    val adMarkup: String? get() = bid?.adMarkup

    /** Not waiting out a failure: the unit may be asked, or holds its bid. */
    val isCompleted: Boolean get() = canRetry()

    /**
     * State 3 is the one that clearBid resets to 0 when it drops the bid.
     */
    val isReceived: Boolean get() = state == 3

    /**
     * Called off the main thread. An implementation ends the request through onRequestSuccess or
     * onRequestFailed, either directly or through sendBidRequest or attachAgent.
     */
    @WorkerThread
    abstract fun requestBid(request: BidRequest)

    /** Makes the agent that shows the won bid. */
    abstract fun createAgent(): MediationAgent

    /**
     * Open, so a subclass may add its own readiness test to the received state.
     */
    open fun isAdReady(): Boolean = isReceived

    /** The request ended with [bid]. */
    fun onRequestSuccess() {
        // The state changes before the mediation ad is told, so onUnitStateChanged already sees
        // the unit as loaded.
        markLoaded()
        getMediationAd()?.onUnitStateChanged(this)
    }

    fun onRequestFailed(error: BiddingError) {
        // Records the error's message and code in the base state first, then tells the mediation
        // ad, in the same order as onRequestSuccess.
        handleLoadError(error.message, error.code, -1)
        getMediationAd()?.onUnitStateChanged(this)
    }

    /**
     * A bare message fails with code 0, the "other" code.
     */
    fun onRequestFailed(message: String) = onRequestFailed(BiddingError(0, message))

    /**
     * Loads [agent] for this unit's bid: the agent reports to the unit, which answers the request.
     */
    fun attachAgent(agent: MediationAgent) {
        // The agent is stored before the listener is set, so the identity checks in onAgentLoaded
        // and onAgentFailed match it from its first callback.
        this.agent = agent
        // Setup runs only while a mediation ad is attached; without one, the agent is still given
        // the listener.
        getMediationAd()?.let { agent.setup(it, -1.0, networkInfo) }
        agent.setRequestListener(this)
    }

    /**
     * Callbacks from an agent that has since been replaced are ignored.
     */
    override fun onAgentLoaded(agent: MediationAgent) {
        if (agent == this.agent) onRequestSuccess()
    }

    override fun onAgentFailed(agent: MediationAgent) {
        if (agent == this.agent) onRequestFailed(agent.lastError)
    }

    /**
     * Removal needs no action from the unit.
     */
    override fun onAgentRemoved(agent: MediationAgent) {
    }

    /**
     * The price that [network] earns for an ad of [adType], as its adapter knows it.
     */
    fun estimatePrice(network: String, adType: Int): Double {
        // Maps the ad type to its slot in the adapter's adTypeECPM: interstitial 1, rewarded 2,
        // banner and native 0. A rewarded unit therefore reads entry 2. A missing adapter, list or
        // entry gives 0.0.
        val index = when (adType) {
            AdType.Interstitial.value -> 1
            AdType.Rewarded.value -> 2
            else -> 0
        }
        return SdkServices.getNetworkManager().findAdapter(network)?.adTypeECPM?.get(index)?.toDouble() ?: 0.0
    }

    /**
     * Tells the unit the result of the auction that [notifier] holds.
     */
    fun sendAuctionResult(notifier: BaseBidNotifier) = onAuctionResult(AuctionNotice(notifier))

    /**
     * Sends the bid's win or loss notice; a loser drops its bid. The notice completes with the
     * ad server's answer.
     */
    open fun onAuctionResult(notice: AuctionNotice) {
        // Taking the notice URL also clears it inside the bid, so a repeated result for the same
        // bid finds none and completes with null.
        val url = if (notice.isWin) bid?.createWinNotice(notice.price)
        else bid?.createLossNotice(notice.price, notice.lossReason)
        // The bid is dropped only after its loss URL was taken; clearing it first would lose the
        // loss notice.
        if (!notice.isWin) clearBid()
        // Without a URL the notice completes at once with null, so whoever waits on it still gets
        // an answer.
        if (url == null) notice.complete(null) else sendNotice(url, notice)
    }

    open fun clearBid() {
        bid = null
        // Only the received state falls back to 0; any other state, such as a failure, stays as it
        // is.
        if (state == 3) state = 0
    }

    /**
     * Posts the OpenRTB [body] to [url]; the first bid of the answer becomes [bid].
     */
    fun sendBidRequest(url: String, body: String) {
        // The exchange blocks, so it runs on the pool. Its result is handled on the worker thread,
        // where the request callbacks run.
        AdThreads.executePool {
            val response = BidWorker.exchange(url, body)
            AdThreads.postWorker { onServerResponse(response) }
        }
    }

    fun sendNotice(url: String, notice: AuctionNotice? = null) {
        AdThreads.executePool {
            val response = BidWorker.exchange(url, null)
            // A notice sent without an AuctionNotice is fire-and-forget, and its response goes
            // nowhere.
            AdThreads.postWorker { notice?.notifier?.onResponse(response) }
        }
    }

    private fun onServerResponse(response: com.velvovik.internal.services.BidResponse) {
        val error = response.error
        if (error != null) {
            // An IOException counts as no connection (2) and any other error as other (0); the
            // throwable is kept as the cause.
            onRequestFailed(BiddingError(if (error is IOException) 2 else 0, error.toString(), error))
            return
        }
        val json = response.json
        // Only the first bid of the first seatbid is read; any further bids are ignored.
        val bidJson = json?.optJSONArray("seatbid")?.optJSONObject(0)?.optJSONArray("bid")?.optJSONObject(0)
        if (bidJson == null) {
            // A success status without a bid counts as no fill. For example, 204 gives code 3,
            // while 500 gives code 0 with "Response code 500".
            onRequestFailed(if (response.code in 200..299) BiddingError(3, "No Fill")
            else BiddingError(0, "Response code ${response.code}"))
            return
        }
        // An empty adm, nurl or lurl becomes null, and createWinNotice and createLossNotice then
        // return null. The currency falls back to USD when cur is absent.
        bid = BidResponse(bidJson.getDouble("price"), bidJson.optString("adm").ifEmpty { null },
            bidJson.optString("id"), json.optString("cur", "USD"),
            bidJson.optString("nurl").ifEmpty { null }, bidJson.optString("lurl").ifEmpty { null })
        // bid is set first, so price and adMarkup can already be read when the mediation ad is
        // told.
        onRequestSuccess()
    }
}
