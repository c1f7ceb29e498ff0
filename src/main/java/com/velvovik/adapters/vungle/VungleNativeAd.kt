package com.velvovik.adapters.vungle

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView as NativeAdView2
import com.vungle.warren.w_2
import com.vungle.warren.x_2
import kotlin.math.roundToInt
import we.e

/**
 * Wraps a loaded w_2. After destroy the fields are null, so prepareView throws.
 */
internal class VungleNativeAd(ad: w_2) : NativeContent() {

    private var nativeAd: w_2? = ad
    private var nativeAdView: x_2? = null

    init {
        // Empty strings become null so missing assets are left unset.
        setTitle(ad.q().ifEmpty { null })
        setBody(ad.m().ifEmpty { null })
        setCallToAction(ad.n().ifEmpty { null })
        rating = ad.p()
        setAdvertiser(ad.o().ifEmpty { null })
        setIconUri(ad.r().ifEmpty { null }?.let { Uri.parse(it) })
        iconSize = 0
    }

    override fun prepareView(view: NativeAdView2) {
        val ad = nativeAd ?: throw IllegalStateException("The ad may have already been destroyed")

        if (!ad.j()) {
            throw IllegalArgumentException("The ad has expired")
        }

        // The first child of adChoicesView must be a FrameLayout. Otherwise NoSuchElementException
        // is thrown.
        val altContainer = view.adChoicesView?.getChildAt(0) as? FrameLayout
            ?: throw NoSuchElementException("Vungle requires the AdChoicesView as FrameLayout attached to CASNativeView")

        ad.z(altContainer)

        val adView = x_2(view.context)
        adView.k(true)
        nativeAdView = adView

        attachTo(adView, view)

        // An existing e in the first child of mediaView is reused. Otherwise a new one is created.
        // Either way it is added to the clickable views.
        val mediaView = view.mediaView?.getChildAt(0) as? e ?: createDefaultView(view.context)

        val clickableViewSet = view.clickableViews
        clickableViewSet.add(mediaView)

        ad.y(adView, mediaView, view.iconView, clickableViewSet)

        adView.s()
    }

    override fun createDefaultView(context: Context): e = e(context)

    override fun createView(context: Context): View {
        return FrameLayout(context.applicationContext).apply {
            // 20 dp square. For example, density 2.75 gives 55 px.
            val size = (context.resources.displayMetrics.density * 20).roundToInt()
            layoutParams = ViewGroup.LayoutParams(size, size)
        }
    }

    override fun destroy() {
        nativeAd?.A()
        nativeAdView?.m()
        nativeAd?.k()

        // Clearing the fields makes a second destroy do nothing.
        nativeAd = null
        nativeAdView = null
    }
}
