/*
 * Base for agents that deliver their ad as a View. setup takes the banner size from the
 * MediationAd, and the size setter turns its base size into sizeType, which the fallback layout
 * uses. An agent counts as loaded only when the base state check passes and adView is non-null.
 * Failures reported through failWithMessage become load failures, and the show hooks do nothing by
 * default.
 */
package com.velvovik.mediation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.EmptySuper
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.velvovik.internal.mediation.MediationAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import size.AdSize
import java.util.concurrent.atomic.AtomicBoolean

/**
 * reusable defaults to true and is exposed only through isReusable.
 */
abstract class ViewMediationAgent(placementId: String, private val reusable: Boolean = true)
    : MediationAgent(placementId) {

    /**
     * Because the flag is an AtomicBoolean, all threads see the same value, and callers can use
     * compareAndSet on it through getBusy.
     */
    private val busy = AtomicBoolean(false)
    /**
     * Starts at -1 even though size starts at SMALL, because a property initializer does not run
     * the setter; it changes only once size is assigned.
     */
    var sizeType = -1
        private set

    var size = AdSize.SMALL
        set(value) {
            field = value
            // For example, a size whose base size is MEDIUM gives sizeType 1, and any other base
            // size gives -1.
            sizeType = when (value.getBaseSize()) {
                AdSize.SMALL -> 0
                AdSize.MEDIUM -> 1
                AdSize.LARGE -> 2
                else -> -1
            }
        }

    abstract val adView: View?

    @EmptySuper
    @WorkerThread
    open fun onPreLoad() {
    }

    /**
     * Overridden to do nothing, so a view agent never posts the delayed content task.
     */
    override fun onPrepare() {
    }

    @EmptySuper
    @MainThread
    open fun onPreShow() {
    }

    @EmptySuper
    @MainThread
    open fun onPostShow() {
    }

    /**
     * Removes the ad view from the parent of [target] when the target is a View.
     */
    @MainThread
    override fun releaseTarget(target: Any) {
        // Removes adView from the target's parent, not the target itself. Targets that are
        // not Views are ignored.
        if (target is View) {
            (target.parent as? ViewGroup)?.let { container ->
                container.removeView(adView)
                // The log line is written only when the target has a ViewGroup parent.
                logInfo("View removed from parent on Destroy")
            }
        }
    }

    final override fun setup(manager: MediationAd, price: Double, netInfo: NetworkInfo) {
        super.setup(manager, price, netInfo)
        // A null bannerSize keeps the current size and sizeType.
        manager.bannerSize?.let { size = it }
    }

    fun isReusable(): Boolean = reusable

    fun setMuted(muted: Boolean) {
    }

    @WorkerThread
    override fun isLoaded(): Boolean {
        return super.isLoaded() && adView != null
    }

    override fun loadAd() {
        // By default, loading just signals loaded through a worker post.
        onAdLoaded()
    }

    fun getBusy(): AtomicBoolean {
        return busy
    }

    fun setBusy(value: Boolean) {
        busy.set(value)
    }

    override fun showAd(activity: Activity) {
    }

    override fun onAdShown() {
    }

    final override fun failWithMessage(error: String) {
        // Reported as a load failure with code 0 instead of a show failure.
        dispatchFailure(error, 0)
    }

    @EmptySuper
    @MainThread
    @Throws(NativeAdException::class)
    open fun prepareAdView() {
    }

    fun createLayoutParams(): ViewGroup.LayoutParams {
        val context = context
        // The width always comes from size, but the height is capped at LARGE's height; for
        // example, a size taller than LARGE gets LARGE's height in pixels.
        return ViewGroup.LayoutParams(size.getWidthPixels(context),
            if (size.height > AdSize.LARGE.height) AdSize.LARGE.getHeightPixels(context)
            else size.getHeightPixels(context))
    }

    fun createFallbackLayoutParams(): ViewGroup.LayoutParams {
        val context = context
        // Uses the base size for sizeType 0 to 2 and the current size otherwise.
        val size = when (sizeType) {
            0 -> AdSize.SMALL
            1 -> AdSize.MEDIUM
            2 -> AdSize.LARGE
            else -> this.size
        }
        return ViewGroup.LayoutParams(size.getWidthPixels(context), size.getHeightPixels(context))
    }
}
