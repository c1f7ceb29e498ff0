/*
 * Wraps one SDK native ad as NativeContent: the constructor copies its text, icon, rating and
 * cover fields, and prepareView later binds the host layout's asset views to a new SDK
 * NativeAdView. createView and createDefaultView supply the AdChoices and media child views that
 * prepareView looks for. destroy releases the ad, after which prepareView fails and
 * createDefaultView falls back to super.
 */
package com.velvovik.adapters.admob

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView as NativeAdContentView
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import kotlin.math.roundToInt

class AdMobNativeAd(ad: NativeAd) : NativeContent() {

    private var nativeAd: NativeAd? = ad

    init {
        title = ad.headline
        body = ad.body
        callToAction = ad.callToAction
        icon = ad.icon?.drawable
        iconUri = ad.icon?.uri
        rating = ad.starRating
        advertiser = ad.advertiser
        store = ad.store
        // The price is shown in the disclaimer slot.
        disclaimer = ad.price
        label = "Ad"
        // The content starts disabled and is enabled only when there is media content or at least
        // one image.
        isEnabled = false

        val mediaContent = ad.mediaContent
        if (mediaContent != null) {
            aspectRatio = mediaContent.aspectRatio
            hasVideo = mediaContent.hasVideoContent()
            isEnabled = true
            cover = mediaContent.mainImage
        } else {
            val firstImage = ad.images.firstOrNull()
            if (firstImage != null) {
                cover = firstImage.drawable
                coverUri = firstImage.uri
                isEnabled = true
            }
            cover?.let {
                // Without media content the ratio comes from the cover size, e.g. 1200 by 628
                // gives about 1.91.
                aspectRatio = it.intrinsicWidth.toFloat() / it.intrinsicHeight
            }
        }

        // hasVideo is set only in the media branch, so without media content this uses the base
        // value.
        iconSize = if (hasVideo) 120 else 0
    }

    override fun prepareView(view: NativeAdContentView) {
        val nativeAd = nativeAd ?: error("The ad may have already been destroyed")
        val adView = NativeAdView(view.context)

        // Each asset view is registered only when the host layout has it.
        attachTo(adView, view)

        view.headlineView?.let { adView.headlineView = it }
        view.bodyView?.let { adView.bodyView = it }
        view.callToActionView?.let { adView.callToActionView = it }
        view.iconView?.let { adView.iconView = it }
        view.advertiserView?.let { adView.advertiserView = it }
        view.storeView?.let { adView.storeView = it }
        view.priceView?.let { adView.priceView = it }
        view.starRatingView?.let { adView.starRatingView = it }

        // Only the container's first child is used, and only if it is an AdChoicesView such as
        // createView builds.
        val adChoice = view.adChoicesView?.getChildAt(0)
        if (adChoice is AdChoicesView) {
            adView.adChoicesView = adChoice
        }

        // A MediaView child is registered as media, an ImageView child as the image; any other
        // child is ignored.
        val mediaView = view.mediaView?.getChildAt(0)
        if (mediaView != null) {
            if (mediaView is MediaView) {
                adView.mediaView = mediaView
            } else if (mediaView is ImageView) {
                adView.imageView = mediaView
            }
        }

        // Runs last, after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd)
    }

    override fun createView(context: Context): View {
        return AdChoicesView(context).apply {
            // The view is a square 20 dp wide, e.g. 55 pixels at density 2.75.
            val size = (context.resources.displayMetrics.density * 20f).roundToInt()
            layoutParams = FrameLayout.LayoutParams(size, size)
        }
    }

    override fun createDefaultView(context: Context): View? {
        val mediaContent = nativeAd?.mediaContent
        if (mediaContent != null) {
            return MediaView(context).apply {
                setMediaContent(mediaContent)
            }
        }
        return super.createDefaultView(context)
    }

    /**
     * Safe to call twice: the second call finds null and does nothing.
     */
    override fun destroy() {
        nativeAd?.destroy()
        nativeAd = null
    }
}
