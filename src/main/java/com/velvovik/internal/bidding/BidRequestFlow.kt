/*
 * Drives one bidding round for a BidManager, requesting its units one at a time on the worker
 * thread. Units are ordered with the manager as comparator, and the manager is held only weakly,
 * so run quits once it is collected or clearManager has run. Bid prices, stale responses and
 * adapter initialization results all repost run through AdThreads.postWorker. Each pass walks the
 * units from the start, stops at the first one that is loading or being requested, and calls
 * onFlowFinished only when the whole list has been walked.
 */
package com.velvovik.internal.bidding

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.velvovik.internal.WeakAdRef
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.AdNetworkAdapter
import com.velvovik.mediation.WrapperListener
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import java.lang.ref.WeakReference

internal class BidRequestFlow(manager: BidManager, context: Context) : Runnable, WrapperListener {

    private val managerRef: WeakAdRef<BidManager> = WeakAdRef(WeakReference(manager))
    private val worker: BidWorker = BidWorker(context, manager.placement)
    private val units: Array<BiddingUnit> = manager.units.sortedWith(manager).toTypedArray()

    fun clearManager() {
        managerRef.ref = null
    }

    init {
        for (unit in units) {
            // Units in state 41 are rescheduled at once with their last error before the first
            // pass.
            if (unit.state == 41)
                unit.scheduleRetry(unit.lastError, 0, 0)
        }
    }

    private val logBuilder = StringBuilder()

    private fun logRequestStatus(unit: BiddingUnit, status: String) {
        if (SdkServices.isDebug())
            // The log is built only in debug mode, and it is printed and cleared at the end of a
            // pass that walks every unit.
            logBuilder.append("├── ").append(unit.networkInfo.networkName)
                .append(": ").append(status).append('\n')
    }

    /**
     * Reposting comes first; the worker is cancelled only when it is still requesting this unit,
     * and otherwise the response is just logged as outdated.
     */
    fun handleStaleUnit(unit: BiddingUnit) {
        AdThreads.postWorker(this)
        if (worker.isRequesting(unit)) {
            worker.cancel()
        } else managerRef.ref?.get()?.apply {
            if (SdkServices.isDebug())
                Log.println(Log.VERBOSE, "CAS.AI", "$name [${unit.networkInfo.networkName}] Bid response is not actual")
        }
    }

    fun onBidPrice(unit: BiddingUnit) {
        val price = unit.price
        // The received price is applied as a floor on the current request before the next pass
        // requests further units.
        managerRef.ref?.get()?.currentRequest?.applyFloor(price)

        AdThreads.postWorker(this)
        if (worker.isRequesting(unit)) {
            worker.cancel()
        } else managerRef.ref?.get()?.apply {
            if (SdkServices.isDebug())
                Log.println(Log.VERBOSE, "CAS.AI", "$name [${unit.networkInfo.networkName}] Bid response is not actual")
        }
    }

    override fun onAdapterInitResult(adapter: AdNetworkAdapter) {
        AdThreads.postWorker(this)
    }

    override fun run() {
        val manager = managerRef.ref?.get() ?: return

        if (SdkServices.isPostponed(this)) {
            if (SdkServices.isDebug())
                Log.println(Log.VERBOSE, "CAS.AI", "${manager.name}: Flow was postponed")
            return
        }
        // Only one request runs at a time, so this pass ends while the worker is active.
        if (worker.isActive()) {
            if (SdkServices.isDebug())
                Log.println(Log.VERBOSE, "CAS.AI", "${manager.name}: Flow is already running")
            return
        }

        if (SdkServices.isDebug())
            logBuilder.clear().append("Flow state").append('\n')

        for (unit in units) {
            if (unit.state == 2) {
                // Wait end of requesting
                if (SdkServices.isDebug())
                    Log.println(Log.VERBOSE, "CAS.AI", "${manager.name} [${unit.networkInfo.networkName}] Loading")
                return
            }
            // Units that are not completed are skipped and logged with their last error, or with
            // Penalty when none is recorded.
            if (!unit.isCompleted) {
                if (unit.lastError.isEmpty())
                    logRequestStatus(unit, "Penalty")
                else
                    logRequestStatus(unit, unit.lastError)
                continue
            }

            if (unit.isReceived) {
                logRequestStatus(unit, "Received")
                val price = unit.price
                managerRef.ref?.get()?.currentRequest?.applyFloor(price)
                continue
            }

            try {
                val adapter = SdkServices.getNetworkManager().findAdapter(unit.adapterName)
                if (adapter == null) {
                    unit.lastError = "Adapter not found"
                    logRequestStatus(unit, unit.lastError)
                    continue
                }

                if (adapter.isInitialized()) {
                    if (SdkServices.isDebug())
                        Log.println(Log.VERBOSE, "CAS.AI", "${manager.name} [${unit.networkInfo.networkName}] Begin request")

                    unit.setMediationAd(manager)
                    // currentRequest must be set here; a null would throw and land in the
                    // Throwable catch below.
                    val floor = manager.currentRequest!!.requestFloor

                    worker.requestUnit(unit, floor)
                    // The return still runs the finally block, so releaseUnit is called for this
                    // unit before the pass ends.
                    return
                }
                val initError = adapter.errorMessage
                if (initError == null) {
                    if (SdkServices.isDebug())
                        Log.println(Log.VERBOSE, "CAS.AI", "${manager.name} [${unit.networkInfo.networkName}] Wait of network initialization")

                    unit.lastError = "Initialize"
                    // State 1 marks the unit as waiting. initialize calls back through onAdapterInitResult,
                    // which reposts run.
                    unit.state = 1

                    adapter.initialize(this)
                    return
                } else {
                    logRequestStatus(unit, "Init error: $initError")
                    unit.lastError = initError
                }
            } catch (e: ActivityNotFoundException) {
                // Both catches hand the unit to handleLoadError with different arguments and let
                // the loop go on to the next unit.
                unit.handleLoadError("Required Activity context", 0, 5000)
            } catch (e: Throwable) {
                unit.handleLoadError(e.toString(), 0, 360000)
            } finally {
                manager.releaseUnit(unit)
            }
        }

        if (SdkServices.isDebug()) {
            if (SdkServices.isDebug())
                Log.println(Log.VERBOSE, "CAS.AI", "${manager.name}: $logBuilder")

            logBuilder.clear()
        }

        // This is reached only when no unit is loading, being requested or waiting on
        // initialization.
        manager.onFlowFinished(this)
    }
}
