/*
 * Adapts a loaded myTarget NativeAd and its promo banner into the mediation layer's NativeContent.
 * The constructor copies the text, rating, store or advertiser, icon, cover and label once. After
 * that, prepareView registers the ad view for clicks, createView builds an optional AdChoices
 * image, and createDefaultView supplies a cached media view. destroy unregisters the view and
 * drops the ad. From then on, prepareView throws and createView returns null.
 */
package com.velvovik.adapters.mytarget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.my.target.nativeads.NativeAd
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView

internal class MyTargetNativeAd(
    nativeAd: NativeAd,
    content: com.my.target.nativeads.banners.NativePromoBanner,
    context: Context
) : NativeContent() {

    private var nativeAd: NativeAd? = null

    init {
        this.nativeAd = nativeAd

        title = content.title
        body = content.description
        callToAction = content.ctaText
        setHasVideo(content.hasVideo())

        setIconSize(0)

        // Store ads get a rating and download count only when each value is positive. A domain of
        // play.google.com is shown as Google Play, and any other domain is used as the store name
        // unchanged.
        if (content.navigationType == "store") {
            if (content.rating > 0f)
                rating = content.rating.toDouble()
            if (content.votes > 0)
                setDownloadCountNumber(content.votes)
            store = if (content.domain == "play.google.com")
                "Google Play"
            else
                content.domain
        } else {
            advertiser = content.domain
        }

        // The drawable is built only when the image already has a bitmap, but the URI is set
        // whenever the image exists.
        content.icon?.let {
            icon = it.bitmap?.let { bitmap -> BitmapDrawable(context.resources, bitmap) }
            iconUri = Uri.parse(it.getUrl())
        }

        content.image?.let {
            cover = it.bitmap?.let { bitmap -> BitmapDrawable(context.resources, bitmap) }
            coverUri = Uri.parse(it.getUrl())
        }

        // Falls back to ageRestrictions when advertisingLabel is null.
        label = content.advertisingLabel ?: content.ageRestrictions
    }

    override fun prepareView(view: NativeAdView) {
        val nativeAd = nativeAd ?: throw IllegalStateException("The ad may have already been destroyed")
        // The media view, once created, is added to the clickable views and also passed to the SDK
        // as the media view.
        val registeredViews = view.clickableViews
        mediaView?.let(registeredViews::add)
        nativeAd.registerView(view, registeredViews, mediaView)
    }

    override fun createView(context: Context): View? {
        val nativeAd = nativeAd ?: return null
        val mediaAd = nativeAd.banner ?: return null
        // Returns null unless mediaAd.hasAdChoices() is true, so the default view is used instead.
        if (!mediaAd.hasAdChoices()) return null

        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // The ImageView takes the image's own width and height only when the width is
            // positive; otherwise it keeps its default layout.
            mediaAd.m?.let { image ->
                image.bitmap?.let { setImageBitmap(it) }
                if (image.width > 0)
                    layoutParams = ViewGroup.LayoutParams(image.width, image.height)
            }
            setOnClickListener {
                handleImageClick(nativeAd, it)
            }
        }
    }

    private fun handleImageClick(nativeAd: NativeAd, view: View) {
        nativeAd.handleAdChoicesClick(view.context)
    }

    /**
     * Created on first use by createDefaultView and reused until destroy clears it. aspectRatio is
     * updated only at creation, and only by a positive media ratio.
     */
    private var mediaView: com.my.target.nativeads.views.MediaAdView? = null

    override fun createDefaultView(context: Context): View {
        var result = mediaView
        if (result == null) {
            result = com.my.target.nativeads.factories.NativeViewsFactory.getMediaAdView(context)
            mediaView = result
            if (result.mediaAspectRatio > 0) {
                aspectRatio = result.mediaAspectRatio
            }
        }
        return result
    }

    override fun destroy() {
        nativeAd?.unregisterView()
        nativeAd = null
        mediaView = null
    }
}
