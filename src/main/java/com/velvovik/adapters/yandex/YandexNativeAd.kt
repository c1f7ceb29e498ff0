/*
 * Adapts a loaded Yandex native ad to the SDK's NativeContent. The constructor copies text and
 * image assets into the shared fields, and prepareView later binds the SDK's own views to a
 * library NativeAdView. createDefaultView and createView supply the media and feedback views whose
 * types prepareView looks for. destroy detaches the listener and drops the ad, after which
 * prepareView throws and createView returns null.
 */
package com.velvovik.adapters.yandex

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView as NativeAdContentView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdView
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import kotlin.math.roundToInt

internal class YandexNativeAd(
    ad: NativeAd,
    context: Context
) : NativeContent() {

    var nativeAd: NativeAd? = ad

    /**
     * The least size type that shows the whole ad: a video plays in the media view, which the
     * library's native view holds only at the LARGE size (2).
     */
    val requiredSizeType: Int
        get() = if (hasVideo) 2 else 0

    init {
        ad.adAssets.let { assets ->
            title = assets.title
            advertiser = assets.sponsored
            store = assets.domain
            label = assets.age
            callToAction = assets.callToAction
            disclaimer = assets.price
            // A warning text, when present, replaces the body, and prepareView relies on this to
            // bind the body view as the warning view.
            body = assets.warning ?: assets.body
            assets.icon?.let {
                icon = BitmapDrawable(context.resources, it.bitmap)
            }
            assets.image?.let {
                cover = BitmapDrawable(context.resources, it.bitmap)
            }
            assets.media?.let {
                hasVideo = true
                aspectRatio = it.aspectRatio
                // With video, iconSize comes from the media aspect ratio: 1.5 gives 300 / 1.5 =
                // 200.
                iconSize = (300f / aspectRatio).roundToInt()
            } ?: let {
                iconSize = 0
                hasVideo = false
                cover?.let { image ->
                    aspectRatio = image.intrinsicWidth.toFloat() / image.intrinsicHeight.toFloat()
                }
                isEnabled = cover != null
            }
            rating = assets.rating?.toDouble()
            downloadCount = assets.reviewCount
        }
    }

    override fun prepareView(view: NativeAdContentView) {
        val ad = nativeAd
                ?: throw IllegalStateException("The ad may have already been destroyed")

        val nativeAdView = NativeAdView(view.context).also {
            attachTo(it, view)
        }

        val binder = NativeAdViewBinder.Builder(nativeAdView)
            .setIconView(view.iconView)
            .setTitleView(view.headlineView)
            .setDomainView(view.storeView)
            .setCallToActionView(view.callToActionView)
            .setPriceView(view.priceView)
            .setSponsoredView(view.advertiserView)
            .setAgeView(view.adLabelView)

        (view.mediaView?.getChildAt(0) as? MediaView)?.let {
            binder.setMediaView(it)
        }
        (view.adChoicesView?.getChildAt(0) as? ImageView)?.let {
            binder.setFeedbackView(it)
        }

        view.bodyView?.run {
            // The body view shows the warning whenever the constructor chose it, so a text match
            // decides which library slot it fills.
            if (text == ad.adAssets.warning) {
                binder.setWarningView(this)
            } else {
                binder.setBodyView(this)
            }
        }

        binder.setReviewCountView(view.reviewCountView)

        ad.bindNativeAd(binder.build())
        nativeAdView.visibility = View.VISIBLE
    }

    override fun createView(context: Context): View? {
        // The elvis return gives null once destroy has cleared nativeAd.
        val feedbackAvailable = nativeAd?.adAssets?.isFeedbackAvailable ?: return null
        if (feedbackAvailable) {
            // The view is sized 15 by 20 density units, which is 30 by 40 pixels at density 2.
            val density = context.resources.displayMetrics.density
            return ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = FrameLayout.LayoutParams(
                    (15f * density).roundToInt(),
                    (density * 20f).roundToInt()
                )
            }
        }
        return null
    }

    override fun createDefaultView(context: Context): View? {
        return if (hasVideo || cover != null) {
            MediaView(context)
        } else {
            null
        }
    }

    override fun destroy() {
        nativeAd?.setNativeAdEventListener(null)
        nativeAd = null
    }
}
