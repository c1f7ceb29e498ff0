package com.velvovik.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import androidx.annotation.CallSuper
import androidx.annotation.EmptySuper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import kotlin.reflect.KClass
import ads.AdManager
import size.AdSize
import ads.SettingsProvider
import config.DefaultSettings
import org.json.JSONException

/**
 * Programming Interface to create mediation adapter from another advertising network.
 *
 * @param net unique network key to display in log.
 */
abstract class AdNetworkAdapter(
    val net: String
) {

    /**
     * Determines the initialization state of the SDK network.
     *
     * A value of `0` indicates that the network has been successfully initialized.
     * `1` denotes that the initialization process has not yet started, while `2`
     * indicates that the initialization is in progress. A value of `40` signifies
     * that the initialization did not complete within a 15-second time limit.
     * A value of `52` indicates a fatal error during initialization; further details
     * can be found in [errorMessage]. A value of `71` denotes that the initialization
     * process has been halted because the network is locked by another network.
     */
    internal var state: Int = 1

    /**
     * Application identifier of the network.
     */
    var appID: String = ""

    /**
     * The most specific information about the initialization error, including the
     * cause of the exception and its description.
     */
    internal var errorMessage: String? = null

    /**
     * eCPM values per ad type.
     */
    internal val adTypeECPM = FloatArray(3)

    /**
     * Class of the network, by default this adapter class.
     */
    @get:WorkerThread
    open val networkClass: KClass<out Any> get() = AdNetworkAdapter::class

    /**
     * The version of the SDK required by the adapter.
     */
    @get:WorkerThread
    abstract val requiredVersion: String

    /**
     * The version of the network SDK, verifying the SDK integration.
     */
    @get:WorkerThread
    @get:Throws(IllegalAccessException::class, NoSuchFieldException::class)
    abstract val versionAndVerify: String

    /**
     * The version of the adapter. Empty by default.
     */
    @get:WorkerThread
    open val adapterVersion: String get() = ""

    /**
     * Created lazily and kept free of equal duplicates. Cleared after success or after a thrown
     * initMain failure.
     */
    private var initListeners: MutableList<WrapperListener>? = null

    /**
     * Manually set the network to the state of "initialization is not required".
     * This method should only be used when the network does not provide any information about its initialization.
     */
    fun skipInitialize() {
        // This has an effect only before initialization starts. Inside initMain the state is
        // already 2, so calling it there changes nothing.
        if (state == 1) state = 0
    }

    /**
     * Called when the mediation SDK should be initialized.
     * This call is always made from a [worker thread][androidx.annotation.WorkerThread].
     */
    @WorkerThread
    abstract fun initMain()

    /**
     * Called to initialize the mediation SDK from a second process.
     */
    @EmptySuper
    @MainThread
    open fun initMainFromSecondProcess(context: Context) {}

    /**
     * Error that blocks the initialization, `null` by default.
     */
    @get:WorkerThread
    open val verifyError: String? get() = null

    /**
     * Called to prepare the network settings from [info].
     */
    @WorkerThread
    @EmptySuper
    @Throws(JSONException::class)
    open fun prepareSettings(info: NetworkInfo) {}

    /**
     * Called if Initialize has exceeded the waiting limit and has not received a response.
     * This callback changes the network state to the time out status.
     */
    @CallSuper
    open fun onInitializeTimeout() {
        // Listeners are notified but kept, so a late onInitialized reaches them again.
        state = 40
        errorMessage = "canceled by time out"
        Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] canceled by time out")
        initListeners?.let {
            for (listener in it) {
                listener.onAdapterInitResult(this)
            }
        }
    }

    /**
     * Called when the application information about the user's privacy options changes.
     */
    @EmptySuper
    open fun onUserPrivacyChanged(privacy: ConfigValues) {

    }

    /**
     * Called when the debug mode has been changed.
     */
    @EmptySuper
    open fun onDebugModeChanged(enabled: Boolean) {}

    /**
     * Called when muting of the ad sounds has been changed.
     */
    @EmptySuper
    open fun onMuteAdSoundsChanged(muted: Boolean) {}

    /**
     * Returns `true` if the network has been initialized successfully.
     */
    open fun isInitialized(): Boolean {
        return state == 0
    }

    /**
     * Indicates whether the SDK runs in demo ad mode.
     */
    val isDemoAdMode: Boolean
        get() = SdkServices.isTestMode()

    /**
     * Returns `false` when the first bit of the SDK flags is set.
     */
    val isAvoidAndroid8ANRAllowed: Boolean
        get() {
            val flags = SdkServices.getAvoidAndroid8Flags()
            // Only bit 0 matters: flags 3 gives false, flags 2 gives true.
            return (flags and 1) != 1
        }

    /**
     * Indicates whether Waterfall is allowed together with Bidding.
     * Returns `false` by default
     */
    open fun isWaterfallAllowedWithBidding(): Boolean {
        return false
    }

    /**
     * Initializes the network and calls Listener when the initialization is complete.
     * If the network has already been initialized, then the selected Listener is immediately called.
     * @param listener will be called if everything succeeds or an error occurred.
     */
    @WorkerThread
    internal fun initialize(listener: WrapperListener? = null) {
        // isInitialized is open, so state and error are forced to match an override that reports
        // success.
        if (isInitialized()) {
            state = 0
            errorMessage = null
            listener?.onAdapterInitResult(this)
        } else if (state != 2) {
            // Failed (52) and timed-out (40) networks answer immediately without retrying. Only a
            // 52 set by onInitResult is later restored to 1; 52 from verification or a thrown
            // initMain stays.
            if (state == 52 || state == 40) {
                listener?.onAdapterInitResult(this)
            } else {
                if (validateBeforeInit()) {
                    if (listener != null) {
                        val listeners = initListeners
                        if (listeners == null) {
                            initListeners = mutableListOf(listener)
                        } else if (listener !in listeners) initListeners?.add(listener)
                    }
                    // State is set to 2 first, because runInitialization returns at once unless
                    // state is 2 or 71.
                    state = 2
                    runInitialization()
                } else {
                    // A verification failure answers at once, like a failed network.
                    listener?.onAdapterInitResult(this)
                }
            }
        } else if (listener != null) {
            // While initialization is in progress, the listener is only queued; it is called with
            // the final result.
            val listeners = initListeners
            if (listeners == null) {
                initListeners = mutableListOf(listener)
            } else if (listener !in listeners) {
                initListeners?.add(listener)
            }
        }
    }

    internal fun validateBeforeInit(): Boolean {
        // An exception from the verifyError getter becomes the error text. null or an empty string
        // means verification passed.
        val verifyError = try {
            this.verifyError
        } catch (e: Throwable) {
            e.toString()
        }
        if (!verifyError.isNullOrEmpty()) {
            Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] Verification failed: $verifyError")
            state = 52
            errorMessage = verifyError
            return false
        }
        return true
    }

    private fun runInitialization() {
        // A delayed retry that arrives after the network has finished, failed or timed out does
        // nothing.
        if (state != 2 && state != 71) return

        SdkServices.getNetworkManager().getLockedNetworks()?.let { lockedNetworks ->
            if (net in lockedNetworks) {
                if (SdkServices.isLogEnabled()) {
                    Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Delayed init cause by locked another network")
                }
                // State 71 keeps the network waiting. unlockInitializeNetwork restarts only
                // networks in this state, and the listeners stay registered for the later result.
                state = 71
                errorMessage = "Delayed init cause by locked another network"
                initListeners?.let { listeners ->
                    for (listener in listeners) {
                        listener.onAdapterInitResult(this)
                    }
                }
                return
            }
        }

        // Clears the message left by an earlier 71 delay before this attempt.
        errorMessage = null
        if (SdkServices.isLogEnabled()) {
            Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Begin")
        }

        try {
            initMain()
            if (!isInitialized() && state == 2) {
                AdThreads.postWorkerDelayed(15000) {
                    checkInitTimeout(this)
                }
            }
        } catch (e: ActivityNotFoundException) {
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Delayed to wait Activity")
            }
            val runTask = Runnable {
                runDelayedInitialization(this)
            }
            if (!SdkServices.runWhenActivityReady(runTask)) {
                AdThreads.postWorkerDelayed(2000, runTask)
            }
        } catch (exc: Throwable) {
            // A missing SDK class is reported as "SDK Not Found" without a stack trace. Unlike a
            // reported failure, the listeners are released here, and state 52 is never restored.
            state = 52
            errorMessage = if (exc is NoClassDefFoundError || exc is ClassNotFoundException) {
                "SDK Not Found"
            } else {
                Log.e("CAS.AI", "Initialization [$net] failed: ${exc.javaClass.name}", exc)
                exc.message
            }
            initListeners?.let {
                for (listener in it) {
                    listener.onAdapterInitResult(this)
                }
            }
            initListeners = null
        }
    }

    private fun checkInitTimeout(adapter: AdNetworkAdapter) {
        try {
            // The timeout applies only while initialization is still in progress. onInitResult has
            // no state guard, so a success arriving after the timeout still sets state 0 and
            // notifies the listeners the timeout kept.
            if (!adapter.isInitialized() && adapter.state == 2) {
                adapter.onInitializeTimeout()
            }
        } catch (error: Throwable) {
            Log.e("CAS.AI", "Initialization [${adapter.net}] timeout error: ${error.javaClass.name}", error)
        }
    }

    private fun runDelayedInitialization(adapter: AdNetworkAdapter) {
        adapter.runInitialization()
    }

    private fun deliverInitResult(adapter: AdNetworkAdapter, result: String?) {
        adapter.onInitResult(result)
    }

    /**
     * Called when the network has been initialized to notify the SDK.
     * @param result `null` if everything was successful; otherwise, a short error message.
     * @param delay value in milliseconds before calling back if the logic of the network requires it.
     */
    fun onInitialized(result: String? = null, delay: Int = 0) {
        // The result is posted to the worker queue, so a call made inside initMain does not run
        // before initMain returns. State is still 2 then, and the 15-second timeout check is
        // scheduled.
        AdThreads.postWorkerDelayed(delay) {
            deliverInitResult(this, result)
        }
    }

    private fun onInitResult(error: String?) {
        if (error == null) {
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [$net] Successes")
            }
            state = 0
            errorMessage = null
        } else {
            Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] $error")
            state = 52
            errorMessage = error
            AdThreads.postWorkerDelayed(30000) {
                restoreState(this)
            }
        }
        initListeners?.let {
            for (listener in it) {
                listener.onAdapterInitResult(this)
            }
        }
        // After a failed result, state 52 is reset to 1 only after 30 seconds, and only if nothing
        // else changed it meanwhile. This lets a later initialize call retry, and the kept
        // listeners are notified again then.
        if (error == null) initListeners = null // Listeners are released only on success
    }

    private fun restoreState(adapter: AdNetworkAdapter) {
        if (adapter.state == 52) {
            adapter.state = 1
            adapter.errorMessage = null
            if (SdkServices.isLogEnabled()) {
                Log.println(Log.DEBUG, "CAS.AI", "Initialization [${adapter.net}] Restored")
            }
        }
    }

    /**
     * Bit flags of the demand options this mediation adapter supports with Bidding.
     */
    open fun supportBidding(): Int {
        return 1031
    }

    /**
     * Called to create a [BiddingUnit] for the ad type and [info] of the ad unit.
     * Returns `null` by default.
     */
    @EmptySuper
    @WorkerThread
    @Throws(IllegalAccessException::class, NoSuchFieldException::class, JSONException::class)
    open fun initBidding(type: Int, info: NetworkInfo, size: AdSize?): BiddingUnit? = null

    /**
     * Called to connect the bidding [unit] to the own mediation of the network.
     */
    @WorkerThread
    open fun connectToOwnMediation(unit: BiddingUnit) {
    }

    /**
     * Called on migration to this mediation; updates the privacy settings by default.
     */
    @WorkerThread
    open fun migrateToMediation(network: String, type: Int, info: NetworkInfo) {
        // Privacy settings are read from SdkServices at call time, not cached.
        onUserPrivacyChanged(privacySettings)
    }

    /**
     * Called to create the banner agent for [info] with [size].
     * Throws [NotImplementedError] by default.
     */
    @Throws(NotFoundIDException::class, JSONException::class)
    @WorkerThread
    open fun initBanner(info: NetworkInfo, size: AdSize): ViewMediationAgent {
        throw NotImplementedError()
    }

    /**
     * Called to create the interstitial agent for [info].
     * Throws [NotImplementedError] by default.
     */
    @Throws(NotFoundIDException::class, JSONException::class)
    @WorkerThread
    open fun initInterstitial(info: NetworkInfo): MediationAgent {
        throw NotImplementedError()
    }

    /**
     * Called to create the rewarded agent for [info].
     * Throws [NotImplementedError] by default.
     */
    @Throws(NotFoundIDException::class, JSONException::class)
    @WorkerThread
    open fun initRewarded(info: NetworkInfo): MediationAgent {
        throw NotImplementedError()
    }

    /**
     * Called to create the App Open ad.
     * Returns `null` by default.
     */
    open fun initAppOpenAd(settings: String, manager: AdManager): AppOpenAd? {
        return null
    }

    /**
     * Whether the network wants to be initialized early.
     * By default the value is `false`.
     */
    @WorkerThread
    open fun isEarlyInit(): Boolean {
        return false
    }

    /**
     * User id provided by the app.
     */
    val userID: String get() = SdkServices.getUserId()

    /**
     * Privacy settings of the user.
     */
    val privacySettings: ConfigValues get() = SdkServices.privacy()

    /**
     * Settings of the SDK.
     */
    val settings: SettingsProvider get() = DefaultSettings.settings

    /**
     * The context provider of the current application.
     */
    val contextService: ContextProvider
        get() = SdkServices.applicationState()

    /**
     * Get meta data value or `null` if not exist
     */
    fun getMetaData(key: String) = SdkServices.getMetaDataValue(key)

    /**
     * Returns an integration error for [context], `null` by default.
     */
    @WorkerThread
    @EmptySuper
    open fun getIntegrationError(context: Context): String? = null

    /**
     * Builds the remote field key of the rtb unit.
     */
    fun getRemoteField(type: Int, size: AdSize?, isMREC: Boolean, isLeaderboard: Boolean): String? {
        return UnitConfig().key("rtb", type, size, isMREC, isLeaderboard)
    }

    /**
     * Locks the initialization of [network] until [unlockInitializeNetwork] is called.
     */
    @WorkerThread
    fun lockInitializeNetwork(network: String) {
        // With no locked list yet, a new list holding network is installed.
        SdkServices.getNetworkManager().getLockedNetworks()?.run {
            add(network)
        } ?: SdkServices.getNetworkManager().setLockedNetworks(mutableListOf(network))
    }

    /**
     * Unlocks [network] and resumes its delayed initialization.
     */
    @WorkerThread
    fun unlockInitializeNetwork(network: String) {
        SdkServices.getNetworkManager().getLockedNetworks()?.remove(network)
        val adapter = SdkServices.getNetworkManager().findAdapter(network)
        // The lock is removed before restarting, so runInitialization does not find the network
        // still locked and delay it again.
        if (adapter?.state == 71) adapter.runInitialization()
    }

    /**
     * Get a static constant of the class as [String] or empty String.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getConstValue(className: String, constName: String): String {
        val clazz = try {
            // A missing class yields an empty string, but a missing field still throws
            // NoSuchFieldException. A null static value also gives an empty string.
            Class.forName(className)
        } catch (ignored: Throwable) {
            null
        } ?: return ""
        val field = clazz.getDeclaredField(constName)
        return field?.get(null)?.toString() ?: ""
    }

    /**
     * Log a message at the WARNING.
     */
    fun warning(message: String) {
        Log.println(Log.WARN, "CAS.AI", "In [$net] $message")
    }

    /**
     * Log a message at the DEBUG.
     */
    fun log(message: String) {
        if (SdkServices.isLogEnabled()) Log.println(Log.DEBUG, "CAS.AI", "In [$net] $message")
    }
}
