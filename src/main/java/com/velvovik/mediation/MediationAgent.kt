/*
 * Base for one network's ad unit in a mediation flow. setup binds the MediationAd, the network
 * info and the price. markLoading then runs loadAd on the worker thread or posts it to the main
 * thread. markLoaded, handleLoadError and markTimedOut each report to the MediationAd through
 * onUnitStateChanged and to the request listener. The content and request listeners are held only
 * through weak references, and clearSession clears both. The display callbacks (shown, clicked,
 * completed, revenue, show failure) go to the content wrapper while it is still reachable.
 */
package com.velvovik.mediation

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.AnyThread
import androidx.annotation.CallSuper
import androidx.annotation.EmptySuper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.UnitManager
import com.velvovik.internal.WeakAdRef
import com.velvovik.internal.content.ContentWrapper
import com.velvovik.internal.mediation.AgentListener
import com.velvovik.internal.mediation.MediationAd
import com.velvovik.internal.mediation.UnitConfig
import com.velvovik.internal.services.SdkServices
import com.velvovik.sdk.base.AdThreads
import com.velvovik.sdk.nativead.NativeAdBase
import java.lang.ref.WeakReference

abstract class MediationAgent(placementId: String) : BaseMediationAd(placementId, UnitConfig()), WrapperListener {

    /**
     * When a listener has been garbage-collected, the getters return null and callbacks to it are
     * dropped without notice.
     */
    private val contentRef = WeakAdRef<ContentWrapper>(null)
    private val requestRef = WeakAdRef<AgentListener>(null)
    var canShow = true
    var hasShown = false
    /**
     * While false, markLoading calls loadAd directly on the calling worker thread.
     */
    private var loadOnUiThread = false
    /**
     * Stays -1.0 until setup receives a price above the -0.1 threshold.
     */
    final override var price = -1.0

    /**
     * Uses the MediationAd's context when it is an Activity, and otherwise falls back to the
     * activity from the application state.
     */
    val activity: Activity
        get() = (getMediationAd()?.getContext() as? Activity)
            ?: SdkServices.applicationState().activity

    val context: Context
        get() = getMediationAd()?.getContext()
            ?: SdkServices.applicationState().context

    @WorkerThread
    open fun setup(manager: MediationAd, price: Double, netInfo: NetworkInfo) {
        // Clears the previous session's error so that a reused agent starts clean.
        lastError = ""
        setMediationAd(manager)
        networkInfo = netInfo
        // The -0.1 threshold accepts 0.0 but rejects -1.0; for example, setup with -1.0 keeps the
        // current price, while setup with 0.0 stores 0.0.
        if (price > -0.1) {
            this.price = price
        }
    }

    @EmptySuper
    @WorkerThread
    override fun onAdapterInitResult(adapter: AdNetworkAdapter): Unit = throw NotImplementedError()

    @WorkerThread
    abstract fun loadAd()

    @MainThread
    abstract fun showAd(activity: Activity)

    @EmptySuper
    @MainThread
    open fun onPrepareView() {
    }

    @CallSuper
    @WorkerThread
    override fun clearSession() {
        super.clearSession()
        // The listeners are cleared after super.clearSession, so no later callback reaches the old
        // listeners.
        setContentListener(null)
        setRequestListener(null)
        log("Disposed", true)
    }

    @WorkerThread
    final override fun markLoading() {
        super.markLoading()
        // A missing listener is only logged and loading still goes ahead; the result then reaches
        // only the MediationAd.
        if (getRequestListener() == null) {
            logError("Request listener not set")
        }
        if (loadOnUiThread) postLoadOnMainThread() else loadAd()
    }

    final override fun markTimedOut() {
        super.markTimedOut()
        log("Load timeout", true)
        // On a timeout, the MediationAd state is updated before the request listener is told.
        getMediationAd()?.onUnitStateChanged(this)
        getRequestListener()?.onAgentFailed(this)
    }

    @WorkerThread
    final override fun handleLoadError(message: String, code: Int, retryIn: Int) {
        val mediationAd = getMediationAd()
        if (mediationAd != null && SdkServices.isDebug()) Log.println(
            Log.VERBOSE, "CAS.AI",
            "${mediationAd.name} [${networkInfo.networkName}] Failed to load: $message [${getLoadElapsedTime()} ms]"
        )
        super.handleLoadError(message, code, retryIn)
        getMediationAd()?.onUnitStateChanged(this)

        val content = getContent()
        val requestListener = getRequestListener()
        // View agents with a content listener report the failure to the request listener only
        if (this !is ViewMediationAgent || content == null) {
            if (content != null) {
                // Code 2 becomes an Error and other codes become an IllegalStateException. A
                // non-view agent with content returns here and does not notify the request
                // listener. Without content, the agent goes to UnitManager.handleFailedAgent and
                // then to the request listener.
                content.onAdFailed(this, if (code == 2) {
                    Error(message)
                } else IllegalStateException(message))
                return
            } else {
                UnitManager.handleFailedAgent(this)
            }
        }
        requestListener?.onAgentFailed(this)
    }

    @WorkerThread
    final override fun markLoaded() {
        val mediationAd = getMediationAd()
        if (mediationAd != null && SdkServices.isDebug()) Log.println(
            Log.DEBUG, "CAS.AI",
            "${mediationAd.name} [${networkInfo.networkName}] Loaded [${getLoadElapsedTime()} ms]"
        )
        // The isLoaded check comes after super.markLoaded, so it sees the state that call leaves
        // behind.
        super.markLoaded()
        // After markLoaded, an agent that is not loaded is treated as a load failure with code 0 and
        // retryIn -1.
        if (!isLoaded()) {
            handleLoadError("Loaded but not cached", 0, -1)
            return
        }
        getMediationAd()?.onUnitStateChanged(this)
        getRequestListener()?.onAgentLoaded(this)
    }

    /**
     * Runs [releaseTarget] for [target] on the main thread through [AdThreads.callAndWait], logging any failure.
     */
    @AnyThread
    fun releaseOnMainThread(target: Any?) {
        // A null target is ignored. Any throwable, including a wait that runs out, is logged and
        // never rethrown.
        if (target == null) return
        try {
            AdThreads.callAndWait(15L, ContentActionTask(this,
                22, target))
        } catch (t: Throwable) {
            logError("$t")
        }
    }

    open fun onPrepare() {
        val content = getContent()
        // Nothing is posted when there is no content.
        if (content != null) AdThreads.postWorkerDelayed(200, ContentActionTask(this,
            4, content))
    }

    fun notifyContentUpdated() {
        getContent()?.onContentUpdated()
    }

    open fun onNativeLoaded(ad: NativeAdBase) {
        onAdLoaded()
    }

    @CallSuper
    open fun onAdLoaded() {
        // The loaded signal is posted to the worker thread instead of running inline.
        AdThreads.postWorker(ContentActionTask(this,
            0, null))
    }

    open fun failWithMessage(error: String) {
        // Reported as a show failure; ViewMediationAgent overrides this method to report a load
        // failure.
        onShowFailed(Error(error))
    }

    fun failWithCode(code: Int) {
        // The message comes from UnitManager.getErrorMessage(code), and retryIn is -1, so a normal
        // worker post is used.
        dispatchFailure(null, code)
    }

    @CallSuper
    open fun dispatchFailure(message: String?, code: Int, retryIn: Int = -1) {
        // handleLoadError always runs on a worker thread, whichever thread calls dispatchFailure.
        Runnable {
            handleLoadError(message ?: UnitManager.getErrorMessage(code), code, retryIn)
        }.also {
            // retryIn 0 posts immediately; any other value uses the normal worker post.
            if (retryIn == 0) AdThreads.postWorkerImmediate(it)
            else AdThreads.postWorker(it)
        }
    }

    fun onShowFailed(error: Throwable) {
        val content = getContent()
        // Without content, the show failure is only logged.
        if (content != null) AdThreads.postWorker(
            ContentActionTask(this, 12, content, error))
        else logError("Show failed skipped because Content Listener is Null")
    }

    fun onNotReady() {
        onShowFailed(Error("Ad not ready"))
    }

    fun onShowRequested() {
        getContent()?.onShowRequested(this)
    }

    open fun onAdShown() {
        getContent()?.onAdShown(this)
    }

    fun onAdClicked() {
        getContent()?.onAdClicked(this)
    }

    /**
     * The user earned the reward.
     */
    fun notifyCompleted() {
        getContent()?.onComplete(this)
    }

    fun notifyBid(price: Double, precision: Int) {
        getContent()?.onRevenue(this, price, precision)
    }

    @MainThread
    open fun releaseTarget(target: Any) {
    }

    /**
     * Loads the ad on the main thread, as posted by [postLoadOnMainThread].
     */
    @MainThread
    open fun onBeforeLoad() {
        // Does nothing while loadOnUiThread is false.
        if (loadOnUiThread) loadAd()
    }

    /**
     * With [value] true, [markLoading] posts [loadAd] to the main thread through [onBeforeLoad].
     */
    fun setLoadOnUiThread(value: Boolean) {
        loadOnUiThread = value
    }

    fun postLoadOnMainThread() {
        AdThreads.postMain(ContentActionTask(this, 11, null))
    }

    fun getContent(): ContentWrapper? {
        return contentRef.ref?.get()
    }

    fun setContentListener(wrapper: ContentWrapper?) {
        // The wrapper is held weakly, so the caller must keep a strong reference for callbacks to
        // arrive.
        contentRef.ref = if (wrapper != null) WeakReference(wrapper) else null
    }

    fun getRequestListener(): AgentListener? {
        return requestRef.ref?.get()
    }

    fun setRequestListener(listener: AgentListener?) {
        requestRef.ref = if (listener != null) WeakReference(listener) else null
    }

    @AnyThread
    open fun isLoaded(): Boolean {
        // ViewMediationAgent also requires a non-null adView.
        return state == 3
    }

    fun logInfo(message: String) = log(message, false)

    fun logError(message: String) {
        val mediationAd = getMediationAd()
        // Logs at WARN level even outside debug mode, unlike log, but only once a MediationAd is
        // set.
        if (mediationAd != null) Log.println(Log.WARN, "CAS.AI",
            "${mediationAd.name} [${networkInfo.networkName}] $message")
    }

    fun log(message: String, verbose: Boolean) {
        val mediationAd = getMediationAd()
        // Only logs in debug mode. verbose selects VERBOSE; otherwise the level is DEBUG.
        if (mediationAd != null && SdkServices.isDebug()) Log.println(if (verbose)
            Log.VERBOSE
            else Log.DEBUG, "CAS.AI",
            "${mediationAd.name} [${networkInfo.networkName}] $message")
    }
}
