/*
 * Holds the process-wide services behind plain accessors, shared by the whole library. initialize
 * attaches the application and releases requests parked by isPostponed; both run under one lock,
 * so a request is either queued before the release or sees initialized already set. When a consent
 * flow finishes, the privacy answers are passed to every adapter.
 */
package com.velvovik.internal.services

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import config.DefaultSettings
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.mediation.ContextProvider
import com.velvovik.mediation.MediationCallbacks
import com.velvovik.sdk.base.AdThreads
import java.text.DecimalFormat

/**
 * The running state of the library.
 */
object SdkServices {
    private val contextService = ContextService()
    private val networkManager = NetworkManager()
    private val privacySettings = PrivacySettings()
    private val callbacks = MediationCallbacks()
    private val postponed = ArrayList<Runnable>()
    private val consentManager = ConsentManager()

    @Volatile
    private var initialized = false

    /**
     * Log switch of the library, beside the debug mode of the settings.
     */
    @Volatile
    var logEnabled = false

    /**
     * Test ads are requested.
     */
    @Volatile
    var testMode = false

    /**
     * Empty means no user id; BidRequest then leaves it out.
     */
    private var userId = ""

    /**
     * SDK flags; bit 0 stops the work-arounds for the ANR of Android 8.
     */
    private var avoidAndroid8Flags = 0

    /**
     * The server that bid requests and notices go to instead of the ad servers' own hosts, as
     * `scheme://host:port`; null sends them to the ad servers.
     */
    @Volatile
    var bidEndpoint: String? = null

    /**
     * At least one decimal and at most five: 2 becomes 2.0, 1.5 stays 1.5, and 0.1234567 rounds to
     * 0.12346.
     */
    val priceFormat = DecimalFormat("0.0####")

    val networkStatus = NetworkStatus()

    /**
     * Starts the library in [application]. Requests made before run now.
     */
    fun initialize(application: Application) {
        contextService.attach(application)
        synchronized(postponed) {
            // Set inside the lock, so isPostponed cannot add a task after this flush has run.
            initialized = true
            // Parked tasks run on worker threads, not on the caller's thread.
            postponed.forEach { AdThreads.postWorker(it) }
            postponed.clear()
        }
    }

    fun isInitialized(): Boolean = initialized

    /**
     * A request made before [initialize] waits for it: true when [task] was put aside.
     */
    fun isPostponed(task: Runnable): Boolean = synchronized(postponed) {
        // The same check decides both the queuing and the answer, all under the lock.
        if (!initialized) postponed.add(task)
        !initialized
    }

    /**
     * Either switch turns logging on.
     */
    fun isLogEnabled(): Boolean = logEnabled || isDebug()

    fun isDebug(): Boolean = DefaultSettings.settings.debugMode

    fun isTestMode(): Boolean = testMode

    fun getUserId(): String = userId

    fun setUserId(value: String) {
        userId = value
    }

    fun getNetworkManager(): NetworkManager = networkManager

    fun applicationState(): ContextProvider = contextService

    fun setCurrentActivity(activity: Activity) = contextService.setActivity(activity)

    fun runWhenActivityReady(task: Runnable): Boolean = contextService.runWhenActivityReady(task)

    fun privacy(): PrivacySettings = privacySettings

    fun callbacks(): MediationCallbacks = callbacks

    fun consentManager(): ConsentManager = consentManager

    /**
     * The consent flow may have changed the user's privacy answers: the networks are told.
     */
    fun onConsentFlowFinished() = networkManager.onUserPrivacyChanged(privacySettings)

    /**
     * Retries of a failed unit in one request.
     */
    fun retryLimit(): Int = 3

    /**
     * The price of an ad without its own, in micros.
     */
    fun priceMicros(): Long = 0L

    fun getAvoidAndroid8Flags(): Int = avoidAndroid8Flags

    fun setAvoidAndroid8Flags(flags: Int) {
        avoidAndroid8Flags = flags
    }

    fun getMetaDataValue(key: String): String? {
        // Null when there is no context, no meta-data, no such key or no such package; other
        // values come back as text, so an integer comes back as its digits.
        val context = contextService.contextOrNull ?: return null
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(key)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
