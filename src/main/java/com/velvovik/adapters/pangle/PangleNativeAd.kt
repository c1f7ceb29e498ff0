/*
 * Adapts a loaded Pangle native ad to the mediation native content. Construction copies the text,
 * icon, media type and enabled flag from the ad's data. prepareView registers the bound views with
 * Pangle and the given listener, while createView and createDefaultView hand out the logo and
 * media views. destroy only drops the held ad, after which prepareView throws and both create
 * methods return null.
 */
package com.velvovik.adapters.pangle

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView as NativeAdContentView
import kotlin.math.roundToInt

/**
 * Copies the Pangle native data into content fields once, at construction.
 */
internal class PangleNativeAd(
    ad: PAGNativeAd,
    val listener: PAGNativeAdInteractionListener
) : NativeContent() {

    /**
     * Nullable so destroy can drop it, and each method reads it afresh instead of keeping the
     * constructor argument.
     */
    var nativeAd: PAGNativeAd? = ad

    init {
        val data = ad.nativeAdData
        title = data.title
        body = data.description
        callToAction = data.buttonText
        // A missing icon or image URL leaves iconUri null.
        iconUri = data.icon?.imageUrl?.let { Uri.parse(it) }
        label = null
        hasVideo = data.mediaType == PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo
        iconSize = 0
        // Content is enabled only when the ad supplies a media view.
        isEnabled = data.mediaView != null
    }

    override fun prepareView(view: NativeAdContentView) {
        // After destroy() nativeAd is null, so views can no longer be prepared.
        val ad = nativeAd ?: throw IllegalStateException("The ad may have already been destroyed")

        val clickableViews = view.clickableViews
        // Only the first child of the media container is added as clickable.
        val mediaView = view.mediaView?.getChildAt(0)
        if (mediaView != null) {
            clickableViews.add(mediaView)
        }
        val creativeViews = ArrayList<View>()
        // Only the call-to-action view is registered as a creative view.
        view.callToActionView?.let {
            creativeViews.add(it)
        }

        // The same clickable list that got the media child above is passed, together with any
        // views the caller bound before this call.
        ad.registerViewForInteraction(
            view,
            view.clickableViews,
            creativeViews,
            null,
            listener
        )
    }

    override fun createView(context: Context): View? {
        // Returns null after destroy() or when the ad has no logo view.
        val logoView = nativeAd?.nativeAdData?.adLogoView ?: return null

        val screenDensity = context.resources.displayMetrics.density
        // The logo is sized 25x15 dp; at density 2.0 that is 50x30 px.
        logoView.layoutParams =
            FrameLayout.LayoutParams(
                (25 * screenDensity).roundToInt(),
                (screenDensity * 15).roundToInt()
            )

        return logoView
    }

    /**
     * May return null both after destroy and when the ad has no media view, which is the same case
     * that leaves isEnabled false.
     */
    override fun createDefaultView(context: Context): View? {
        return nativeAd?.nativeAdData?.mediaView
    }

    override fun destroy() {
        // Only the reference is cleared; the Pangle ad itself is not destroyed here.
        nativeAd = null
    }
}
