/*
 * Shared helpers for mediation agents: the first retry delay, message texts for failure codes,
 * release and event reporting, and a simple native layout. bindNativeView fills a vertical column
 * with one view per content asset and assigns each view to its NativeAdView slot. It marks the
 * main views clickable before the content registers them. loadImage fills an icon in the
 * background.
 */
package com.velvovik.internal

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import ads.SettingsProvider
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NativeContent
import com.velvovik.sdk.base.AdThreads
import com.velvovik.sdk.base.CASEvents
import com.velvovik.sdk.nativead.NativeAdView
import size.AdSize
import java.net.URL

internal object UnitManager {

    /**
     * The first delay of the retry backoff in milliseconds.
     */
    fun initialRetryDelay(settings: SettingsProvider): Int = 30000

    /**
     * Code 3 gives "No fill", and a code with no branch, such as 1005, gives "Internal error".
     */
    fun getErrorMessage(code: Int): String = when (code) {
        2 -> "No internet connection"
        3 -> "No fill"
        6 -> "Invalid configuration"
        1001 -> "Ad expired"
        1004 -> "Reached cap"
        else -> "Internal error"
    }

    /**
     * A failed agent that no content listener waits for is reported as a fail event.
     */
    fun handleFailedAgent(agent: MediationAgent) {
        sendEvent(CASEvents.failEvent, agent)
    }

    fun release(agent: MediationAgent) {
        agent.clearSession()
    }

    /**
     * Does nothing without a CASEvents listener. The bundle carries the agent's network name, last
     * error and price, and a throwing listener is logged at WARN rather than passed on.
     */
    fun sendEvent(name: String, agent: MediationAgent) {
        val listener = CASEvents.listener ?: return
        try {
            listener.onEvent(name, Bundle().apply {
                putString("network", agent.networkInfo.networkName)
                putString("error", agent.lastError)
                putDouble("value", agent.price)
            })
        } catch (e: Throwable) {
            Log.println(Log.WARN, "CAS.AI", "Event $name failed: $e")
        }
    }

    /**
     * Builds the assets of [content] into [view], one view for each asset that the content has;
     * the media view only at the LARGE size. Then the network registers its views.
     */
    fun bindNativeView(view: NativeAdView, content: NativeContent, size: AdSize) {
        // Old children and clickable views are removed first, so binding again does not stack a
        // second layout.
        view.removeAllViews()
        view.clickableViews.clear()
        val context = view.context
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Each add appends to the column, so the call order below sets the top-to-bottom order.
        // text adds nothing and returns null for a null value, which leaves that slot empty.
        fun <T : View> add(child: T): T = child.also { column.addView(it) }
        fun text(value: String?) = value?.let { add(TextView(context).apply { text = it }) }

        view.adChoicesView = content.createView(context)?.let { add(FrameLayout(context).apply { addView(it) }) }
        val icon = content.icon
        val iconUri = content.iconUri
        // A ready drawable wins over a URI, and a URI is loaded in the background into an empty
        // ImageView.
        view.iconView = when {
            icon != null -> add(ImageView(context).apply { setImageDrawable(icon) })
            iconUri != null -> add(ImageView(context).also { loadImage(iconUri, it) })
            else -> null
        }
        view.headlineView = text(content.title)
        view.advertiserView = text(content.advertiser)
        view.adLabelView = text(content.label)
        view.bodyView = text(content.body)
        view.storeView = text(content.store)
        view.priceView = text(content.disclaimer)
        view.reviewCountView = text(content.downloadCount)
        view.starRatingView = content.rating?.let { add(RatingBar(context).apply { rating = it.toFloat() }) }
        if (size.getBaseSize() == AdSize.LARGE) {
            view.mediaView = content.createDefaultView(context)?.let { add(FrameLayout(context).apply { addView(it) }) }
        }
        view.callToActionView = content.callToAction?.let { add(Button(context).apply { text = it }) }
        // Ad choices, label, store, price, review count and media are left out of the clickable
        // list.
        view.clickableViews.addAll(listOfNotNull(view.iconView, view.headlineView, view.advertiserView,
            view.bodyView, view.starRatingView, view.callToActionView))
        view.addView(column)
        // The network registers the views last, once every slot is set; Pangle, for one, reads the
        // media slot and the clickable list here.
        content.prepareView(view)
    }

    /**
     * Decodes the image of [uri], read from the web for http(s) and through the content resolver
     * otherwise, on the pool and sets it to [view] on the main thread.
     */
    fun loadImage(uri: Uri, view: ImageView) {
        // Any failure while opening or decoding is logged at WARN, and the view is left untouched.
        AdThreads.executePool {
            try {
                val bitmap = (if (uri.scheme == "http" || uri.scheme == "https") URL(uri.toString()).openStream()
                    else SdkServices.applicationState().context.contentResolver.openInputStream(uri))
                    .use { BitmapFactory.decodeStream(it) }
                AdThreads.postMain { view.setImageBitmap(bitmap) }
            } catch (e: Throwable) {
                Log.println(Log.WARN, "CAS.AI", "Load image failed: $e")
            }
        }
    }
}
