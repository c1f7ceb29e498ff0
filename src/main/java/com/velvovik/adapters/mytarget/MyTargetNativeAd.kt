package com.velvovik.adapters.mytarget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import c9.c_2
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView

internal class MyTargetNativeAd(
    nativeAd: c_2,
    ad: d9.c_2,
    context: Context
) : NativeContent() {

    /**
     * Nullable so destroy can drop it. After that, prepareView throws and createView returns null.
     */
    private var nativeAd: c_2? = null

    init {
        this.nativeAd = nativeAd

        title = ad.k()
        body = ad.e()
        callToAction = ad.d()
        setHasVideo(ad.s())

        setIconSize(0)

        // Rating and download count are set for store ads only, and only when positive. Other ads
        // use the same field as advertiser.
        if (ad.i() == "store") {
            if (ad.j() > 0f)
                rating = ad.j().toDouble()
            if (ad.l() > 0)
                setDownloadCountNumber(ad.l())
            // "play.google.com" is shown as "Google Play". Other store values are kept as given.
            store = if (ad.g() == "play.google.com")
                "Google Play"
            else
                ad.g()
        } else {
            advertiser = ad.g()
        }

        ad.h()?.let {
            icon = it.a()?.let { bitmap -> BitmapDrawable(context.resources, bitmap) }
            iconUri = Uri.parse(it.getUrl())
        }

        ad.q()?.let {
            cover = it.a()?.let { bitmap -> BitmapDrawable(context.resources, bitmap) }
            coverUri = Uri.parse(it.getUrl())
        }

        // Falls back to c() when f() is null.
        label = ad.f() ?: ad.c()
    }

    override fun prepareView(view: NativeAdView) {
        val nativeAd = nativeAd ?: throw IllegalStateException("The ad may have already been destroyed")
        val registeredViews = view.clickableViews
        // The media view, once created, is also registered as clickable.
        mediaView?.let(registeredViews::add)
        nativeAd.m(view, registeredViews, mediaView)
    }

    override fun createView(context: Context): View? {
        val nativeAd = nativeAd ?: return null
        val mediaAd = nativeAd.e() ?: return null
        // Returns null unless mediaAd.m() is true, so the default view is used instead.
        if (!mediaAd.m()) return null

        return ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            mediaAd.m?.let { image ->
                image.a()?.let { setImageBitmap(it) }
                // Layout params are set only for a positive width. Otherwise the view keeps its
                // defaults.
                if (image.width > 0)
                    layoutParams = ViewGroup.LayoutParams(image.width, image.height)
            }
            setOnClickListener {
                handleImageClick(nativeAd, it)
            }
        }
    }

    private fun handleImageClick(nativeAd: c_2, view: View) {
        nativeAd.g(view.context)
    }

    private var mediaView: f9.d_2? = null

    override fun createDefaultView(context: Context): View {
        // The media view is created once and reused. The aspect ratio is copied only when
        // positive.
        var result = mediaView
        if (result == null) {
            result = e9.b_2.b(context)
            mediaView = result
            if (result.mediaAspectRatio > 0) {
                aspectRatio = result.mediaAspectRatio
            }
        }
        return result
    }

    override fun destroy() {
        // The view is unregistered before the references are cleared.
        nativeAd?.unregisterView()
        nativeAd = null
        mediaView = null
    }
}
