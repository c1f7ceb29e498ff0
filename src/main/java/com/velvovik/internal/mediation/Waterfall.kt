/*
 * Runs one ad type's mediation waterfall: passes walk the units array in order on a worker thread,
 * turning placeholders into network agents and asking each to load, while the MediationAdRequest
 * controller tracks floors and results. startRequest begins a pass and run advances it, pausing
 * whenever an agent load or adapter initialization is pending; the AgentListener and adapter
 * callbacks then resume or end it. unitIndex is the shared cursor, and a value of units.size means
 * no pass is running. When a pass ends, requestNext lowers priority and starts a wider pass, or
 * hands over to the controller once priority reaches 0.
 */
package com.velvovik.internal.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log

import com.velvovik.internal.UnitManager
import com.velvovik.internal.bidding.BidLogger
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.WrapperListener
import com.velvovik.sdk.base.AdThreads

import java.util.HashMap

import ads.AdType
import size.AdSize

/**
 * units is changed in place, because createAgent swaps slots for agents, so the array returned by
 * getUnits holds those agents too.
 */
internal class Waterfall(
    override val type: AdType,
    private val units: Array<BaseMediationAd>,
    private var priority: Int,
    private val controller: MediationAdRequest
) : Runnable, WrapperListener, MediationAd, AgentListener {

    override val name: String
        get() = "${controller.typeName} Waterfall"

    override fun getContext(): Context = controller.context

    override val bannerSize: AdSize?
        get() = controller.placement

    /**
     * Holds the agent currently loading for each networkKey; run allows one per network, and the
     * failure and removal callbacks free the slot.
     */
    private val agents = HashMap<String, MediationAgent>()

    /**
     * Starting at units.size leaves the waterfall idle until startRequest resets the cursor to 0.
     */
    private var unitIndex = units.size

    /**
     * Records which agent's load is outstanding, so that callbacks from other agents neither
     * resume nor cancel the pass.
     */
    private val requestTimer = RequestTimer()

    fun getUnits(): Array<BaseMediationAd> {
        return units
    }

    fun isComplete(): Boolean {
        return unitIndex >= units.size
    }

    /**
     * Called when a pass ends. With priority 2, passes run at 2, then 1, then 0, each taking units
     * whose level is at least the current priority, and only after the priority-0 pass does
     * checkResponses run.
     */
    fun requestNext(request: MediationAdRequest) {
        if (SdkServices.isLogEnabled() && units.isNotEmpty()) {
            Log.println(
                Log.VERBOSE,
                "CAS.AI",
                "$name: ${buildString(units.size) {
                    // One character per unit state
                    units.forEach {
                        append(
                            when (it.state) {
                                0 -> '*'
                                1 -> '_'
                                2 -> '~'
                                3 -> '+'
                                30, 36 -> '-'
                                40 -> 'T'
                                32, 33 -> '-'
                                51 -> '_'
                                52 -> '-'
                                71, 72, 73 -> '>'
                                else -> '?'
                            }
                        )
                    }
                }}"
            )
        }

        // A loaded agent from an earlier pass is reported before the next pass starts, so the
        // result does not wait for the wider pass.
        if (priority > 0) {
            priority--

            if (findAnyReadyAgent() != null) {
                request.reportLoaded()
            }
            startRequest(request)
            return
        }

        request.checkResponses()
    }

    /**
     * The parameter shadows the controller field, so the floor goes to the passed request. If a
     * pass is already running, the cursor is kept and the floor is raised to the price of the
     * first showable loaded agent; in both cases run is posted to a worker.
     */
    fun startRequest(controller: MediationAdRequest) {
        if (isComplete()) {
            unitIndex = 0

            if (SdkServices.isLogEnabled()) {
                Log.println(Log.VERBOSE, "CAS.AI", "$name: Begin request with priority $priority")
            }
        } else {
            findReadyAgent()?.let {
                controller.applyFloor(it.price)
            }
        }

        AdThreads.postWorker(this)
    }

    /**
     * Moves the cursor through units until a unit needs a callback, then returns, and reaching the
     * end hands over to requestNext. A postponed run returns without moving the cursor.
     */
    override fun run() {
        if (SdkServices.isPostponed(this)) {
            if (SdkServices.isLogEnabled()) {
                BidLogger.log(name, ": Request was postponed", Log.VERBOSE, "CAS.AI")
            }
            return
        }

        while (unitIndex < units.size) {
            val unit = units[unitIndex]
            // Units ranked below the current priority wait for a later, lower-priority pass.
            if (unit.networkInfo.priority < priority) {
                unitIndex++
                continue
            }

            val floorPrice = controller.requestFloor
            // A unit priced under the floor ends the whole pass, not just itself: if requestFloor
            // is 3.0, the first unit priced 2.5 stops the walk and no later unit is tried.
            if (floorPrice > 0.0 && unit.price < floorPrice) {
                if (SdkServices.isLogEnabled()) {
                    Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "$name [${unit.networkInfo.networkName}] Skipped with floor $floorPrice"
                    )
                }
                unitIndex = units.size
                break
            }

            // createAgent may replace the slot at this index, so the agent is read again from here
            // afterwards.
            val currentIndex = unitIndex
            val adapter = SdkServices.getNetworkManager()
                .findAdapter(unit.networkInfo.networkKey)

            // The controller is notified only while the unit has no error yet
            val withoutError = unit.lastError.isEmpty()

            // When set, run returns without advancing. A later callback such as onAdapterInitResult or
            // onAgentFailed calls run again at the same index.
            var waitForCallback = false

            // A missing adapter, or an initialization that already failed, leaves waitForCallback
            // false, so the loop goes on to the next unit.
            if (adapter == null) {
                unit.lastError = "Adapter not found"
                unit.state = 52
                if (withoutError) {
                    controller.notifyUnitReady(unit, 2)
                }
            } else if (adapter.isInitialized().not()) {
                val initError = adapter.errorMessage
                // A null errorMessage counts as no failure yet, so initialization is started; a
                // non-null one is recorded and the unit is passed.
                if (initError == null) {
                    unit.lastError = "Initializing"
                    // Initialization reports back through onAdapterInitResult, which resumes this same unit.
                    adapter.initialize(this)
                    if (withoutError) {
                        controller.notifyUnitReady(unit, 2)
                    }
                    waitForCallback = true
                } else {
                    unit.lastError = initError
                    if (withoutError) {
                        controller.notifyUnitReady(unit, 2)
                    }
                }
            } else {
                // createAgent puts an agent in the slot on success. On ActivityNotFoundException
                // it leaves state 1 so a later pass tries again; other failures keep the
                // placeholder in its slot with state 51.
                if (unit.state == 1) {
                    createAgent(unitIndex, adapter)
                }

                // If the slot holds no MediationAgent, nothing is requested here and the loop
                // moves on.
                val agent = units[currentIndex] as? MediationAgent
                if (agent != null) {
                    // An agent in state 2 makes the pass wait for its callback instead of
                    // requesting it again.
                    if (agent.state == 2) {
                        waitForCallback = true
                    } else if (agent.canRetry()) {
                        try {
                            // An agent that still has content is not reloaded; it gets an error
                            // and the loop moves on.
                            if (agent.getContent() != null) {
                                agent.lastError = "Agent still visible"
                            } else {
                                agent.setRequestListener(this)
                                // An agent that is already loaded is marked loaded instead of
                                // being requested again, and the pass waits for a listener
                                // callback.
                                if (agent.isLoaded()) {
                                    agent.markLoaded()
                                    waitForCallback = true
                                } else {
                                    val network = agent.networkInfo.networkKey
                                    val other = agents[network]
                                    // Only one agent per network (networkInfo.networkKey) may
                                    // load at once. A second agent of that network is skipped with
                                    // an error.
                                    if (other == null || other == agent) {
                                        if (SdkServices.isLogEnabled()) {
                                            Log.println(
                                                Log.VERBOSE,
                                                "CAS.AI",
                                                "$name [${agent.networkInfo.networkName}] Begin request"
                                            )
                                        }

                                        // Registering the agent here lets onAgentFailed and
                                        // onAgentRemoved find and free this network's slot later.
                                        agents[network] = agent
                                        requestTimer.start(agent)
                                        waitForCallback = true
                                    } else {
                                        agent.lastError =
                                            "Another is already processed"
                                    }
                                }
                            }
                        } catch (e: ActivityNotFoundException) {
                            // The agent receives load errors with different values for a missing
                            // Activity and for any other throwable. The finally block notifies the
                            // controller whatever the outcome, whereas the other branches notify
                            // only while the unit had no earlier error.
                            agent.handleLoadError(
                                "Required Activity context",
                                0,
                                5000
                            )
                        } catch (e: Throwable) {
                            agent.handleLoadError(e.toString(), 0, 360000)
                        } finally {
                            controller.notifyUnitReady(agent, 2)
                        }
                    }
                }
            }

            // Only a unit with no pending callback moves the cursor forward.
            if (waitForCallback) {
                return
            }

            unitIndex++
        }

        requestNext(controller)
    }

    /**
     * Builds the network agent for the placeholder at index and stores it in that slot, and the
     * agent takes over the placeholder's price and networkInfo through setup. When creation fails,
     * the placeholder stays in its slot: an unsupported format or any other throwable sets state
     * 51, while a missing Activity sets state 1 so run tries again later.
     */
    fun createAgent(index: Int, adapter: AdNetworkAdapter?) {
        val placeholder = units[index]
        if (adapter == null) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "$name [${placeholder.networkInfo.networkName}] Try create agent with lost adapter"
            )
            return
        }

        try {
            val agent: MediationAgent
            // Any type other than interstitial, banner or rewarded throws NotImplementedError,
            // which is caught below.
            when (type.value) {
                AdType.Interstitial.value -> {
                    agent = adapter.initInterstitial(placeholder.networkInfo)
                }
                AdType.Banner.value -> {
                    // With no placement, !! throws, and the Throwable handler turns that into
                    // state 51.
                    agent = adapter.initBanner(
                        placeholder.networkInfo,
                        controller.placement!!
                    )
                }
                AdType.Rewarded.value -> {
                    agent = adapter.initRewarded(placeholder.networkInfo)
                }
                else -> throw NotImplementedError()
            }
            agent.setup(this, placeholder.price, placeholder.networkInfo)
            units[index] = agent
            if (SdkServices.isLogEnabled()) {
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    "$name [${placeholder.networkInfo.networkName}] Agent created"
                )
            }
        } catch (e: NotImplementedError) {
            if (SdkServices.isLogEnabled()) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "$name [${placeholder.networkInfo.networkName}] Create for not supported format"
                )
            }
            placeholder.lastError = "Format not supported"
            placeholder.state = 51
        } catch (e: ActivityNotFoundException) {
            if (SdkServices.isLogEnabled()) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "$name [${placeholder.networkInfo.networkName}] Init Agent delayed: $e"
                )
            }
            placeholder.lastError = "Wait of Activity"
            placeholder.state = 1
        } catch (e: Throwable) {
            placeholder.lastError = e.localizedMessage ?: ""
            Log.println(
                Log.WARN,
                "CAS.AI",
                "$name [${placeholder.networkInfo.networkName}] Create failed: " +
                    placeholder.lastError
            )
            placeholder.state = 51
        }
        // For a UnitConfig this clears the cached AdConfig, so the next readSettings parses
        // settings again.
        placeholder.networkInfo.refresh()
        // Reports whatever now sits in the slot, which is either the new agent or the placeholder.
        onUnitStateChanged(units[index])
    }

    /**
     * Only for banners: the agent about to be shown is replaced in its slot by a newly created
     * one, so the slot no longer holds the presented agent. indexOf finds the agent through
     * equals.
     */
    fun prepareToPresent(agent: MediationAgent) {
        if (SdkServices.isLogEnabled()) {
            Log.println(
                Log.VERBOSE,
                "CAS.AI",
                "$name [${agent.networkInfo.networkName}] Prepare to present"
            )
        }

        if (type != AdType.Banner) return

        val index = units.indexOf(agent)
        if (index < 0) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "$name [${agent.networkInfo.networkName}] Try Free detached agent from waterfall"
            )
            return
        }

        createAgent(
            index,
            SdkServices.getNetworkManager().findAdapter(agent.networkInfo.networkKey)
        )
        onUnitStateChanged(units[index])
    }

    /**
     * unitIndex was left at the unit that started initialization, so run resumes there.
     */
    override fun onAdapterInitResult(adapter: AdNetworkAdapter) {
        run()
    }

    /**
     * A loaded agent ends the pass like a removed one: its price becomes the floor.
     */
    override fun onAgentLoaded(agent: MediationAgent) = onAgentRemoved(agent)

    /**
     * Only a failure of the agent the timer tracks resumes the pass. run then starts at the same
     * index, where the agent's state and canRetry decide whether it is requested again or passed
     * over.
     */
    override fun onAgentFailed(agent: MediationAgent) {
        if (agents.isNotEmpty()) {
            val id = agent.networkInfo.networkKey
            if (agents[id] == agent) {
                agents.remove(id)
            }
        }
        if (requestTimer.isRequestFor(agent)) {
            requestTimer.cancel()
            run()
        }
    }

    /**
     * Frees the network slot, raises the floor to the agent's price and ends the pass. A pass that
     * is still running goes to requestNext, so the next pass stops at the first unit priced under
     * that floor.
     */
    override fun onAgentRemoved(agent: MediationAgent) {
        if (agents.isNotEmpty()) {
            val id = agent.networkInfo.networkKey
            if (agents[id] == agent) {
                agents.remove(id)
            }
        }
        if (requestTimer.isRequestFor(agent)) {
            requestTimer.cancel()
        }
        controller.applyFloor(agent.price)

        // A pass in progress is ended and handed to requestNext; otherwise the app hears whether an ad is loaded.
        if (unitIndex < units.size) {
            unitIndex = units.size
            requestNext(controller)
        } else {
            controller.reportLoaded()
        }
    }

    override fun onUnitStateChanged(unit: BaseMediationAd) {
        controller.notifyUnitReady(unit, 2)
    }

    fun onWon(winner: BaseMediationAd, runnerUp: BaseMediationAd?) {
        if (SdkServices.isLogEnabled()) {
            Log.println(
                Log.DEBUG,
                "CAS.AI",
                "$name [${winner.networkInfo.networkName}] Won with ${
                    SdkServices.priceFormat.format(
                        winner.price
                    )
                }"
            )
        }

        controller.reportLoaded()
    }

    /**
     * Stops the outstanding request, detaches and releases each created agent, and sets the cursor
     * to units.size, so isComplete is true and the next startRequest begins again from unit 0.
     */
    fun cancelRequests() {
        requestTimer.cancel()

        units.forEach {
            if (it is MediationAgent) {
                it.setRequestListener(null)
                UnitManager.release(it)
            }
        }
        unitIndex = units.size
    }

    /**
     * Returns the first loaded agent in array order that may be shown: any loaded agent when
     * online, otherwise only one whose canShow is true. Returns null if there is none.
     */
    fun findReadyAgent(): MediationAgent? {
        val isOnline = SdkServices.networkStatus.isOnline()
        units.forEach { unit ->
            if (unit is MediationAgent) {
                if (unit.isLoaded()) {
                    if (isOnline || unit.canShow) {
                        return unit
                    } else if (SdkServices.isLogEnabled()) {
                        Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "$name [${unit.networkInfo.networkName}] Ready but" +
                                " show are not allowed without network connection"
                        )
                    }
                }
            }
        }
        return null
    }

    /**
     * Unlike findReadyAgent, this ignores network status and canShow; requestNext uses it only to
     * decide whether to report loaded.
     */
    fun findAnyReadyAgent(): BaseMediationAd? {
        units.forEach { unit ->
            if (unit is MediationAgent && unit.isLoaded()) {
                return unit
            }
        }
        return null
    }
}
