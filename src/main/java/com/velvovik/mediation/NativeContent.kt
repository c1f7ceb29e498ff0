package com.velvovik.mediation

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.MainThread
import com.velvovik.internal.UnitManager
import com.velvovik.sdk.base.AdThreads
import com.velvovik.sdk.nativead.NativeAdBase
import com.velvovik.sdk.nativead.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdException
import size.AdSize
import java.lang.ref.WeakReference

/**
 * Content of Network Native Ad.
 */
abstract class NativeContent : NativeAdBase() {

    private var label: String? = "Ad"
    private var title: String? = null
    private var advertiser: String? = null
    private var body: String? = null
    private var callToAction: String? = null
    private var icon: Drawable? = null
    private var iconUri: Uri? = null
    private var cover: Drawable? = null
    private var coverUri: Uri? = null
    private var disclaimer: String? = null
    private var downloadCount: String? = null
    private var store: String? = null
    private var rating: Double? = null

    private var iconSize = 120
    /**
     * The default aspect ratio 1.7777778 is 16/9.
     */
    private var aspectRatio = 1.7777778f
    private var hasVideo = false
    private var enabled = true

    /**
     * The ad label, "Ad" by default.
     */
    override fun getLabel() = label

    /**
     * The headline of the ad.
     */
    override fun getTitle() = title

    /**
     * The advertiser of the ad.
     */
    override fun getAdvertiser() = advertiser

    /**
     * The body text of the ad.
     */
    override fun getBody() = body

    /**
     * The call to action of the ad.
     */
    override fun getCallToAction() = callToAction

    /**
     * The icon of the ad.
     */
    override fun getIcon() = icon

    override fun getIconUri() = iconUri

    override fun getDisclaimer(): String? = disclaimer

    override fun getDownloadCount() = downloadCount

    override fun getRating() = rating

    override fun getStore(): String? = store

    override fun getHasVideo(): Boolean = hasVideo

    override fun getAspectRatio(): Float = aspectRatio

    override fun getIconSize(): Int = iconSize

    override fun isEnabled(): Boolean = enabled

    /**
     * The cover image of the ad.
     */
    override fun getCover(): Drawable? = cover

    override fun getCoverUri() = coverUri

    @MainThread
    @Throws(NativeAdException::class)
    open fun prepareView(view: NativeAdView) {
    }

    /**
     * Creates an ImageView with the cover drawable, or with the image loaded from the cover URI.
     * @return New view, or null when there is no cover.
     */
    @MainThread
    open fun createDefaultView(context: Context): View? {
        // A cover drawable takes priority over the cover URI. Returns null when both are null.
        return getCover()?.let { ImageView(context).apply {
            setImageDrawable(it)
        } } ?: getCoverUri()?.let { uri ->
            ImageView(context).apply {
                // The image from the URI is loaded into the view by UnitManager.
                UnitManager.loadImage(uri, this)
            }
        }
    }

    /**
     * Creates the content view; null by default.
     */
    @MainThread
    open fun createView(context: Context): View? {
        return null
    }

    @MainThread
    fun attachTo(container: ViewGroup, toView: NativeAdView) {
        toView.attachTo(container)
    }

    /**
     * Releases this content.
     */
    @MainThread
    open fun destroy() {
    }

    open fun setLabel(value: String?) {
        label = value
    }

    open fun setTitle(value: String?) {
        title = value
    }

    open fun setAdvertiser(value: String?) {
        advertiser = value
    }

    open fun setBody(value: String?) {
        body = value
    }

    open fun setCallToAction(value: String?) {
        callToAction = value
    }

    open fun setEnabled(value: Boolean) {
        enabled = value
    }

    open fun setHasVideo(value: Boolean) {
        hasVideo = value
    }

    open fun setIcon(value: Drawable?) {
        icon = value
    }

    open fun setIconUri(value: Uri?) {
        iconUri = value
    }

    open fun setAspectRatio(value: Float) {
        aspectRatio = value
    }

    fun setIconSize(value: Int) {
        iconSize = value
    }

    open fun setCover(value: Drawable?) {
        cover = value
    }

    open fun setCoverUri(value: Uri?) {
        coverUri = value
    }

    open fun setDisclaimer(value: String?) {
        disclaimer = value
    }

    /**
     * Sets the download count as thousands ("K") or millions ("M"); counts below 1000 clear it.
     */
    fun setDownloadCountNumber(value: Int) {
        // Integer division truncates: 999 gives null, 1500 gives "1K", 2500000 gives "2M".
        setDownloadCount(when {
            value < 1000 -> null
            value < 1000000 -> "${value / 1000}K"
            else -> "${value / 1000000}M"
        })
    }

    /**
     * @see getDownloadCount
     */
    open fun setDownloadCount(value: String?) {
        downloadCount = value
    }

    open fun setRating(value: Double?) {
        rating = value
    }

    open fun setStore(value: String?) {
        store = value
    }

    @MainThread
    fun createNativeView(agent: MediationAgent, size: AdSize): View? {
        return try {
            // The view is built on the application context, not the agent's activity.
            agent.context.applicationContext.let { context ->
                val view = NativeAdView(context)
                UnitManager.bindNativeView(view, this, size)
                // The view keeps this content only through a weak reference.
                view.setPendingAd(WeakReference(this))
                // Loaded is signalled only after binding succeeds, from the main looper, so that the
                // caller has taken the view as its adView first.
                AdThreads.postMain { agent.onAdLoaded() }
                view
            }
        } catch (e: Throwable) {
            // Any failure while building is reported as a load failure with code 0.
            agent.dispatchFailure(e.message, 0)
            // Destroy errors are only logged, so the method still returns null.
            try {
                destroy()
            } catch (e: Throwable) {
                agent.logError("Destroy Native content failed: $e")
            }
            null
        }
    }
}
