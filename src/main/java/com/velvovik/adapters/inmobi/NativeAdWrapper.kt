/*
 * Maps an InMobi native ad onto the shared NativeContent fields and supplies its views.
 * createDefaultView returns a NativeAdContainer that calls getPrimaryView once it has a size.
 * prepareView routes clicks on the ad view's clickable views to InMobi. After destroy, prepareView
 * throws and getPrimaryView and onClick do nothing.
 */
package com.velvovik.adapters.inmobi

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.nativead.NativeAdView
import com.inmobi.ads.InMobiNative
import java.lang.ref.WeakReference
import java.net.URL

class NativeAdWrapper(ad: InMobiNative) : NativeContent(), View.OnClickListener {

    private var inMobiNative: InMobiNative? = ad
    private var container: NativeAdContainer? = null

    init {
        setTitle(ad.adTitle)
        body = ad.adDescription
        callToAction = ad.adCtaText
        hasVideo = ad.isVideo == true
        try {
            // The icon URL must parse as both a URL and a URI. Any error is ignored and leaves
            // iconUri unset.
            ad.getAdIconUrl()?.let {
                if (it.isNotEmpty())
                    iconUri = Uri.parse(URL(it).toURI().toString())
            }
        } catch (ignored: Throwable) { }
        // A missing or non-numeric rating becomes null. The store name is set only when the custom
        // content has a package_name key.
        ad.customAdContent?.let { content ->
            rating = content.optString("rating").toDoubleOrNull()
            disclaimer = content.optString("price")
            if (content.has("package_name")) {
                store = "Google Play"
            }
        }

        Log.e("CAS", "[InMobi Debug] customAdContent: ${ad.customAdContent?.toString()}")
    }

    override fun prepareView(view: NativeAdView) {
        // Every clickable view gets this wrapper as its click listener before the ad is resumed.
        inMobiNative?.let { ad ->
            for (clickView in view.clickableViews) {
                clickView.setOnClickListener(this)
            }

            ad.resume()
        } ?: throw IllegalStateException("The ad may have already been destroyed")
    }

    fun getPrimaryView(context: Context, container: ViewGroup, width: Int): View? {
        val primaryView = inMobiNative?.getPrimaryViewOfWidth(context, null, container, width)
            ?: return null

        // Aspect ratio is width over height, so 320 by 50 gives 6.4. A non-positive height, such
        // as the MATCH_PARENT or WRAP_CONTENT values, leaves aspectRatio unchanged.
        val viewHeight = primaryView.layoutParams.height
        if (viewHeight > 0) {
            aspectRatio = primaryView.layoutParams.width.toFloat() / viewHeight
        }
        return primaryView
    }

    override fun createDefaultView(context: Context): View? {
        // One container per wrapper; later calls return the same instance.
        container ?: run {
            val container = NativeAdContainer(context)
            container.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
            container.content = WeakReference(this)
            this.container = container
        }
        return container
    }

    override fun onClick(view: View) {
        inMobiNative?.reportAdClickAndOpenLandingPage()
    }

    override fun destroy() {
        container = null
        // The field is cleared first, so a second destroy call finds null and does nothing.
        inMobiNative?.run {
            inMobiNative = null
            pause()
            destroy()
        }
    }

}
