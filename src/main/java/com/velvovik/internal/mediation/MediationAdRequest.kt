/*
 * Drives one ad format from load to show. On a worker thread, load resets the per-load state and
 * runs bidding first when bidding units exist, else the waterfall; onBiddingFinished then starts
 * the waterfall. reportLoaded and checkResponses share the reported flag, so the app hears
 * onLoaded or onFailed once per load. show picks the better paying ready agent, the waterfall's or
 * the won bid's, and for banners keeps the one on screen until the next replaces it.
 */
package com.velvovik.internal.mediation

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import ads.AdCallback
import ads.AdType
import com.velvovik.internal.UnitManager
import com.velvovik.internal.bidding.BidManager
import com.velvovik.internal.content.BaseContentWrapper
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.ViewMediationAgent
import com.velvovik.sdk.base.AdThreads
import size.AdSize

/**
 * The request of one ad format: asks the bidding units made from the [bidding] configs, then walks
 * the units of the [configs] in priority passes above the best bid, and tells the app's [listener]
 * the result. A banner request carries its [placement] size.
 */
internal class MediationAdRequest(
    val type: AdType,
    configs: List<UnitConfig>,
    private val listener: AdCallback,
    val placement: AdSize? = null,
    private val bidding: List<UnitConfig> = emptyList()
) {
    /**
     * Every config becomes a unit starting at price 0.0, in config order.
     */
    private val units: Array<BaseMediationAd> = configs.map { PriceUnit(it, 0.0) }.toTypedArray()

    /**
     * One pass per priority level up to the highest: priorities 0, 2 and 1 give 3 passes, and no
     * configs give 0.
     */
    private val passes = configs.maxOfOrNull { it.priority + 1 } ?: 0

    private var waterfall = Waterfall(type, this.units, passes, this)

    private var bidManager: BidManager? = null

    /**
     * The banner agent on screen, told by onPreLoad that the next banner loads.
     */
    private var presented: ViewMediationAgent? = null

    /**
     * The banner agent on screen, released when another one takes its place.
     */
    private var onScreen: ViewMediationAgent? = null

    /**
     * Units priced below the floor are not requested.
     */
    var requestFloor = 0.0
        private set

    /**
     * Starts true, so nothing is reported before the first load.
     */
    private var reported = true

    /**
     * Holds the content listener of the ad on screen, which the agent keeps only weakly.
     */
    private var content: BaseContentWrapper? = null

    val typeName: String get() = type.name

    val context: Context get() = SdkServices.applicationState().context

    /**
     * The view of the loaded banner, for the app to add to its layout.
     */
    val bannerView: View? get() = (readyAgent(waterfall.findReadyAgent()) as? ViewMediationAgent)?.adView

    fun load() {
        AdThreads.postWorker {
            requestFloor = 0.0
            reported = false
            presented?.onPreLoad()
            presented = null
            waterfall = Waterfall(type, units, passes, this)
            // The bid manager and its bidding units are built on the first load and reused on
            // later ones.
            val manager = bidManager ?: BidManager(type, createBiddingUnits(), this).also { bidManager = it }
            // With no bidding unit, the waterfall starts at once at floor 0.0.
            if (manager.units.isEmpty()) waterfall.requestNext(this) else manager.start()
        }
    }

    /**
     * The units that the registered network adapters make for the bidding configs of this format.
     */
    private fun createBiddingUnits() = bidding.mapNotNull { config ->
        try {
            // A config is dropped when its network has no registered adapter or the adapter
            // returns null.
            SdkServices.getNetworkManager().findAdapter(config.networkKey)?.initBidding(type.value, config, placement)
        } catch (e: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "$typeName [${config.networkName}] Create bidding failed: $e")
            null
        }
    }.toTypedArray()

    /**
     * The bidding is over: the waterfall loads what beats its floor. The bid of a [failed] winner
     * holds no floor.
     */
    fun onBiddingFinished(failed: Boolean = false) {
        // Resetting to 0.0 lets every waterfall unit compete again.
        if (failed) requestFloor = 0.0
        waterfall.requestNext(this)
    }

    /**
     * The agent of the won bid, while it is loaded.
     */
    private fun bidAgent() = bidManager?.agent?.takeIf { it.isLoaded() }

    /**
     * The loaded agent of the higher price: the waterfall's [agent] or the won bid's.
     */
    private fun readyAgent(agent: MediationAgent?): MediationAgent? {
        val bid = bidAgent() ?: return agent
        // A tie goes to the bid: at 1.2 against 1.2 the bid agent is returned, and at 1.0 against
        // 1.2 the waterfall's.
        return if (agent == null || bid.price >= agent.price) bid else agent
    }

    fun applyFloor(price: Double) {
        // The floor only rises within a load: 0.5 then 0.3 leaves 0.5, until load resets it to
        // 0.0.
        if (price > requestFloor) requestFloor = price
    }

    fun notifyUnitReady(unit: BaseMediationAd, state: Int) {
        if (unit is MediationAgent && unit.isLoaded()) reportLoaded()
    }

    /**
     * Tells the app once per load that an ad is ready.
     */
    fun reportLoaded() {
        if (!reported && (waterfall.findAnyReadyAgent() != null || bidAgent() != null)) {
            reported = true
            listener.onLoaded(type)
        }
    }

    /**
     * The last pass is over: the app learns whether an ad is ready.
     */
    fun checkResponses() {
        reportLoaded()
        // reportLoaded has already set the flag if an ad was ready, so onFailed comes only when
        // none was and nothing was reported in this load.
        if (!reported) {
            reported = true
            listener.onFailed(type, "No Fill")
        }
    }

    fun show(activity: Activity) {
        val agent = readyAgent(waterfall.findReadyAgent())
        if (agent == null) {
            listener.onShowFailed("Ad not ready")
            return
        }
        // A fresh wrapper for each show, kept in content so it lives as long as the ad.
        val content = BaseContentWrapper(listener)
        this.content = content
        agent.setContentListener(content)
        if (agent is ViewMediationAgent) {
            val old = onScreen
            presented = agent
            onScreen = agent
            AdThreads.postWorker {
                // The previous banner is released unless the same agent is shown again.
                if (old != null && old != agent) UnitManager.release(old)
                waterfall.prepareToPresent(agent)
            }
            // Posted before showAd, so onPostShow is queued on the main thread first.
            AdThreads.postMain { agent.onPostShow() }
        }
        AdThreads.postMain { agent.showAd(activity) }
    }
}
