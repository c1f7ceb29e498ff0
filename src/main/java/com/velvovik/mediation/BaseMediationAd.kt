/*
 * Tracks the load lifecycle of one mediated ad placement as an integer state plus retry timing,
 * and reports its details through AdInfo. Worker-thread callbacks move the state: markLoading sets
 * 2 and stamps nextRetryAt with the current time, markLoaded sets 3, markTimedOut sets 40, and
 * handleLoadError turns an error code into a state and a delay for scheduleRetry. canRetry,
 * remainingRetryMs and getLoadElapsedTime all read nextRetryAt back. The loaded MediationAd is
 * held only through a weak reference.
 */
package com.velvovik.mediation

import androidx.annotation.CallSuper
import androidx.annotation.WorkerThread
import com.velvovik.internal.UnitManager
import com.velvovik.internal.WeakAdRef
import com.velvovik.internal.mediation.MediationAd
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import ads.AdInfo
import ads.SettingsProvider
import config.DefaultSettings
import java.lang.ref.WeakReference

@Suppress("LeakingThis")
abstract class BaseMediationAd(
    placementId: String,
    var networkInfo: NetworkInfo
) : AdInfo {

    constructor(placementId: String, net: String)
            : this(placementId, UnitConfig(net))

    val placementKey: String = placementId

    private var sessionId: String? = null

    final override var priority: Int = 0
    var state: Int = 0

    private val adRef = WeakAdRef<MediationAd>(null)

    fun getMediationAd(): MediationAd? = adRef.ref?.get()

    fun setMediationAd(value: MediationAd?) {
        // Passing null drops the reference, so getMediationAd then returns null.
        adRef.ref = if (value != null) WeakReference(value) else null
    }

    var lastError: String = ""

    var nextRetryAt: Long = 0L

    /**
     * Starts at the settings' initial delay. It grows in scheduleRetry when retryIn is negative,
     * and is reset by markLoaded or by a positive retryIn.
     */
    protected var retryDelay: Int = UnitManager.initialRetryDelay(settings)

    val isInitialized: Boolean get() = SdkServices.isInitialized()

    /**
     * Retry is allowed only for states below 40 (markTimedOut sets 40) and once nextRetryAt has
     * passed.
     */
    open fun canRetry(): Boolean {
        return state < 40
                && nextRetryAt < System.currentTimeMillis()
    }

    @CallSuper
    @WorkerThread
    open fun markLoaded() {
        // State 71 is sticky: markLoaded, markTimedOut and scheduleRetry never replace it, and here
        // lastError is also kept while in 71.
        if (state != 71) {
            lastError = ""
            state = 3
        }
        retryDelay = UnitManager.initialRetryDelay(settings)
        nextRetryAt = 0L
    }

    @CallSuper
    @WorkerThread
    open fun handleLoadError(message: String, code: Int, retryIn: Int) {
        // Codes 2, 6 and 1004 get fixed states and delays. Code 1001 passes a delay of 0, which
        // makes the placement retryable at once. Other codes up to 6 map to 30 + code, so code 3
        // gives 33, and higher codes give 30, each with the caller's retryIn.
        when (code) {
            2
                -> scheduleRetry(message, 32, 10000)

            6
                -> scheduleRetry(message, 36, 500000)

            1001
                -> scheduleRetry(message, 0, 0)

            1004
                -> scheduleRetry(message, 35, 500000)

            else -> scheduleRetry(
                message,
                if (code <= 6) 30 + code else 30,
                retryIn
            )
        }
    }

    @CallSuper
    @WorkerThread
    open fun markTimedOut() {
        if (state != 71) {
            state = 40
        }
    }

    @CallSuper
    @WorkerThread
    open fun scheduleRetry(message: String, newState: Int, retryIn: Int) {
        // A zero delay resets nextRetryAt to 0, so canRetry passes immediately as long as state is
        // below 40.
        if (retryIn == 0) {
            if (state != 71) {
                lastError = message
                state = 0
            }
            nextRetryAt = 0L
            return
        }

        lastError = message
        state = if (state != 71) newState else 71

        if (retryIn < 0) {
            // A negative retryIn means "use backoff": wait the current retryDelay, then grow it by
            // a third with integer division, capped at 500000. For example, 3000 becomes 4000,
            // then 5333.
            nextRetryAt = System.currentTimeMillis() + retryDelay
            retryDelay = (retryDelay + retryDelay / 3).coerceAtMost(500000)
        } else {
            nextRetryAt = System.currentTimeMillis() + retryIn
            retryDelay = UnitManager.initialRetryDelay(settings)
        }
    }

    @CallSuper
    @WorkerThread
    open fun markLoading() {
        lastError = ""
        state = 2
        // Stamping the current time here lets getLoadElapsedTime measure how long the load has
        // been running.
        nextRetryAt = System.currentTimeMillis()
    }

    @CallSuper
    @WorkerThread
    open fun clearSession() {
        sessionId = null
        // Only state 3, as set by markLoaded, falls back to 0; other states survive.
        if (state == 3)
            state = 0
    }

    open val identifier: String get() = placementKey

    final override fun getSessionId(): String? = sessionId

    fun setSessionId(value: String?) {
        sessionId = value
    }

    override val placementId: String get() = placementKey

    /**
     * Falls back to 0 once the weakly held ad has been collected.
     */
    override val adType: Int get() = getMediationAd()?.type?.value ?: 0

    /**
     * Converts micros to units, so 2500000 becomes 2.5.
     */
    override val price: Double get() = SdkServices.priceMicros() / 1_000_000.0

    final override val adapterVersion: String
        get() = try {
            // Any failure while looking up the adapter yields an empty string.
            SdkServices.getNetworkManager().findAdapter(networkVersion)?.adapterVersion.orEmpty()
        } catch (e: Throwable) {
            ""
        }

    final override val retryLimit: Int
        get() = SdkServices.retryLimit()

    override val networkVersion: String get() = networkInfo.networkKey

    /**
     * Measured from nextRetryAt, so the result is negative while a scheduled retry time is still
     * in the future.
     */
    fun getLoadElapsedTime(): Long =
        if (nextRetryAt > 0L) System.currentTimeMillis() - nextRetryAt else 0L

    val remainingRetryMs: Int
        get() {
            // Returns -1 when nothing is scheduled or the scheduled time has already passed.
            if (nextRetryAt > 0L) {
                val remaining = nextRetryAt - System.currentTimeMillis()
                if (remaining >= 0L) {
                    return remaining.toInt()
                }
            }
            return -1
        }

    val settings: SettingsProvider get() = DefaultSettings.settings

    val listeners: MediationCallbacks get() = SdkServices.callbacks()

    val privacySettings: ConfigValues get() = SdkServices.privacy()
}
