/*
 * Runs the bidding round of one ad format for a mediation request. start launches a BidRequestFlow
 * on a worker, and the units report through onUnitStateChanged. When the flow finishes, the
 * highest-priced ready unit wins and is notified of the win, and the others get loss notices.
 * onUnitWon creates the winner's agent and loads it under a RequestTimer, and onAgentDone clears
 * the bid and hands the outcome back to the controller once.
 */
package com.velvovik.internal.bidding

import android.content.Context
import android.util.Log
import ads.AdType
import com.velvovik.internal.UnitManager
import com.velvovik.internal.mediation.AgentListener
import com.velvovik.internal.mediation.MediationAd
import com.velvovik.internal.mediation.MediationAdRequest
import com.velvovik.internal.mediation.RequestTimer
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import size.AdSize

/**
 * The bidding units of one ad format. A flow asks them in order, the best received bid wins and
 * its agent loads; then the request's waterfall goes on above that price.
 */
internal class BidManager(
    override val type: AdType,
    val units: Array<BiddingUnit>,
    private val controller: MediationAdRequest
) : MediationAd, AgentListener, Comparator<BiddingUnit> {

    override val name: String get() = "${controller.typeName} Bidding"

    override fun getContext(): Context = controller.context

    override val bannerSize: AdSize? get() = controller.placement

    val placement: AdSize? get() = controller.placement

    /** The request whose floor the received prices raise. */
    var currentRequest: MediationAdRequest? = null
        private set

    /** The agent of the last won bid. */
    var agent: MediationAgent? = null
        private set

    /**
     * Only the latest flow counts, and finish reports from an earlier flow are ignored.
     */
    private var flow: BidRequestFlow? = null
    private var winner: BiddingUnit? = null
    private val requestTimer = RequestTimer()

    /**
     * The previous flow is detached from this manager before the new one is posted, and the winner
     * is reset.
     */
    fun start() {
        flow?.clearManager()
        currentRequest = controller
        winner = null
        flow = BidRequestFlow(this, getContext()).also { AdThreads.postWorker(it) }
    }

    /** Units of higher priority are asked first. */
    override fun compare(a: BiddingUnit, b: BiddingUnit): Int =
        b.networkInfo.priority.compareTo(a.networkInfo.priority)

    /**
     * Releases the agent that [unit] loaded for an earlier bid, unless it is the one won or on
     * screen.
     */
    fun releaseUnit(unit: BiddingUnit) {
        // The listener is removed before release, so the released agent's callbacks no longer
        // reach this manager.
        val old = unit.agent ?: return
        if (old != agent && old.getContent() == null) {
            old.setRequestListener(null)
            UnitManager.release(old)
            unit.agent = null
        }
    }

    /**
     * Every unit answered: the best received bid wins, the others lose to it.
     */
    fun onFlowFinished(flow: BidRequestFlow) {
        if (flow != this.flow) return
        this.flow = null
        // Received bids at 1.2 and 0.8 make the 1.2 unit the winner. With no ready unit, the
        // controller is told that bidding finished without a winner.
        val winner = units.filter { it.isReceived && it.isAdReady() }.maxByOrNull { it.price }
        if (winner == null) {
            controller.onBiddingFinished()
            return
        }
        this.winner = winner
        val network = winner.networkInfo.networkName
        val price = winner.price
        BidNotifier(this, winner, 0, price, network).notifyUnit(winner)
        BidNotifier(this, winner, 102, price, network).notifyLoss(units)
    }

    /**
     * The win notice of [unit] is done: its agent loads.
     */
    fun onUnitWon(unit: BiddingUnit) {
        // createAgent may throw, for example for an ad type a unit does not support. The bid is
        // then cleared and bidding finishes as failed.
        try {
            val agent = unit.createAgent()
            agent.setup(this, unit.price, unit.networkInfo)
            agent.setRequestListener(this)
            this.agent = agent
            // An agent that is already loaded is marked loaded at once; otherwise the timer
            // watches the load.
            if (agent.isLoaded()) agent.markLoaded() else requestTimer.start(agent)
        } catch (e: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "$name [${unit.networkInfo.networkName}] Create agent failed: $e")
            unit.clearBid()
            controller.onBiddingFinished(failed = true)
        }
    }

    override fun onAgentLoaded(agent: MediationAgent) = onAgentDone(agent, false)

    override fun onAgentFailed(agent: MediationAgent) = onAgentDone(agent, true)

    override fun onAgentRemoved(agent: MediationAgent) {
    }

    /**
     * Ignores agents other than the current one and any call after the winner was cleared, so the
     * controller hears the outcome once.
     */
    private fun onAgentDone(agent: MediationAgent, failed: Boolean) {
        if (agent != this.agent) return
        val winner = winner ?: return
        this.winner = null
        requestTimer.cancel()
        winner.clearBid()
        controller.onBiddingFinished(failed)
    }

    override fun onUnitStateChanged(unit: BaseMediationAd) {
        if (unit is BiddingUnit) {
            val flow = flow ?: return
            // Bidding units go to the current flow, as a price when received or as stale
            // otherwise. Other units are passed to the controller.
            if (unit.isReceived) flow.onBidPrice(unit) else flow.handleStaleUnit(unit)
        } else {
            controller.notifyUnitReady(unit, 2)
        }
    }
}
