/*
 * Adapts a loaded Vungle NativeAd to the mediation NativeContent model. The constructor copies the
 * text fields and icon, prepareView binds the ad to a NativeAdView and renders it, and destroy
 * releases the SDK objects. prepareView must come after construction and before destroy, since
 * destroy nulls the fields it reads.
 */
package com.velvovik.adapters.vungle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView
import com.vungle.warren.NativeAd
import com.vungle.warren.NativeAdLayout
import com.vungle.warren.ui.view.MediaView
import kotlin.math.roundToInt

/**
 * Wraps a loaded NativeAd. After destroy the fields are null, so prepareView throws.
 */
internal class VungleNativeAd(ad: NativeAd) : NativeContent() {

    private var nativeAd: NativeAd? = ad
    private var nativeAdView: NativeAdLayout? = null

    init {
        // Empty strings become null, so a field with no text counts as absent.
        setTitle(ad.getAdTitle().ifEmpty { null })
        setBody(ad.getAdBodyText().ifEmpty { null })
        setCallToAction(ad.getAdCallToActionText().ifEmpty { null })
        rating = ad.getAdStarRating()
        setAdvertiser(ad.getAdSponsoredText().ifEmpty { null })
        // The icon URI is parsed only from a non-empty string; an empty icon gives a null URI.
        setIconUri(ad.getAppIcon().ifEmpty { null }?.let { Uri.parse(it) })
        iconSize = 0
    }

    override fun prepareView(view: NativeAdView) {
        val ad = nativeAd ?: throw IllegalStateException("The ad may have already been destroyed")

        // An ad that can no longer play is rejected before any view work begins.
        if (!ad.canPlayAd()) {
            throw IllegalArgumentException("The ad has expired")
        }

        // The first child of adChoicesView must be a FrameLayout; a missing or different view
        // throws.
        val adChoicesContainer = view.adChoicesView?.getChildAt(0) as? FrameLayout
            ?: throw NoSuchElementException("Vungle requires the AdChoicesView as FrameLayout attached to CASNativeView")

        ad.setAdOptionsRootView(adChoicesContainer)

        val adView = NativeAdLayout(view.context)
        adView.disableLifeCycleManagement(true)
        nativeAdView = adView

        attachTo(adView, view)

        // An existing MediaView in the first child of mediaView is reused. Otherwise a new one is created.
        // Either way it is added to the clickable views.
        val mediaView = view.mediaView?.getChildAt(0) as? MediaView ?: createDefaultView(view.context)

        val clickableViews = view.clickableViews
        clickableViews.add(mediaView)

        ad.registerViewForInteraction(adView, mediaView, view.iconView, clickableViews)

        adView.renderNativeAd()
    }

    override fun createDefaultView(context: Context): MediaView = MediaView(context)

    override fun createView(context: Context): View {
        return FrameLayout(context.applicationContext).apply {
            // Twenty density-independent pixels, rounded; at density 2.75 this is 55 px square.
            val size = (context.resources.displayMetrics.density * 20).roundToInt()
            layoutParams = ViewGroup.LayoutParams(size, size)
        }
    }

    /**
     * Safe calls and nulling make a second destroy do nothing, and any later prepareView throws
     * IllegalStateException.
     */
    override fun destroy() {
        nativeAd?.unregisterView()
        nativeAdView?.finishDisplayingAd()
        nativeAd?.destroy()

        nativeAd = null
        nativeAdView = null
    }
}
