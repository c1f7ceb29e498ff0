/*
 * Wraps one Mintegral Campaign as native content. The constructor copies text, images, rating and
 * video flags into the base fields. prepareView registers the clickable views with the bid
 * handler. createView returns an AdChoice view, and createDefaultView lazily builds a single media
 * view. destroy unregisters those views, releases the handler and clears every reference, after
 * which prepareView throws and both create methods return null.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import android.net.Uri
import android.view.View
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.nativex.view.MBMediaView
import com.mbridge.msdk.out.Campaign
import com.mbridge.msdk.out.MBBidNativeHandler
import com.mbridge.msdk.out.OnMBMediaViewListener
import com.mbridge.msdk.widget.MBAdChoice

internal class MintegralNativeAd(ad: Campaign, bidHandler: MBBidNativeHandler?, listener: OnMBMediaViewListener)
    : NativeContent() {

    /**
     * Nullable so destroy can drop the campaign; the create and prepare methods check it.
     */
    private var campaign: Campaign? = ad
    private var bidHandler = bidHandler
    private val mediaListener = listener
    private var mediaView: MBMediaView? = null
    /**
     * Remembered from prepareView so destroy can unregister the same list.
     */
    private var clickableViews: List<View>? = null

    init {
        title = ad.appName
        body = ad.appDesc
        callToAction = ad.adCall
        rating = ad.rating
        downloadCount = ad.numberRating
        label = null

        icon = ad.iconDrawable
        // The icon URI needs a URL that passes isValidUrl, while the cover URI below only needs a
        // non-empty URL.
        if (isValidUrl(ad.iconUrl)) {
            iconUri = Uri.parse(ad.iconUrl)
        }

        cover = ad.bigDrawable
        if (!ad.imageUrl.isNullOrEmpty()) {
            coverUri = Uri.parse(ad.imageUrl)
        }

        // Only a CampaignEx is checked for a video URL; any other Campaign is assumed to have
        // video.
        hasVideo = if (ad is CampaignEx) {
            isValidUrl(ad.videoUrlEncode)
        } else {
            true
        }

        // The store is set only when the campaign has a package name.
        if (!ad.packageName.isNullOrEmpty()) {
            store = "Google Play"
        }
        iconSize = 0
    }

    override fun prepareView(view: NativeAdView) {
        val ad = campaign
        // Both the handler and the campaign are nulled by destroy, so either missing means the ad
        // was destroyed.
        val handler = bidHandler ?: throw IllegalStateException("The ad may have already been destroyed")
        if (ad == null) {
            throw IllegalStateException("The ad may have already been destroyed")
        }
        clickableViews = view.getClickableViews()

        handler.registerView(view, clickableViews, ad)
    }

    private fun isValidUrl(url: String?): Boolean {
        // Rejects null, blank and the literal text "null"; e.g. " " and "null" give false, and "a"
        // gives true.
        return url != null && url.trim().isNotEmpty() && url != "null"
    }

    override fun createView(context: Context): View? {
        val ad = campaign
        return if (ad != null) {
            MBAdChoice(context).also {
                it.setCampaign(ad)
            }
        } else null
    }

    override fun createDefaultView(context: Context): View? {
        // After destroy this returns mediaView, which is then null.
        val ad = campaign ?: return mediaView
        // The media view is built once and reused on later calls.
        if (mediaView == null) {
            mediaView = MBMediaView(context).also { view ->
                view.setVideoSoundOnOff(false)
                view.setNativeAd(ad)
                view.setOnMediaViewListener(mediaListener)
            }
        }
        return mediaView
    }

    override fun destroy() {
        val handler = bidHandler
        if (handler != null) {
            val clickable = clickableViews
            if (clickable != null) {
                val ad = campaign
                if (ad != null) {
                    // Views are unregistered only if prepareView registered them.
                    handler.unregisterView(null, clickable, ad)
                }
            }
            handler.bidRelease()
            handler.setAdListener(null)
            bidHandler = null
        }
        mediaView?.destory()
        mediaView = null
        clickableViews = null
        campaign = null
    }
}
