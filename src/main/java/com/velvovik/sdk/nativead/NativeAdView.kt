package com.velvovik.sdk.nativead

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/**
 * The library's view of a native ad.
 */
class NativeAdView(context: Context) : FrameLayout(context) {

    private var pendingAd: WeakReference<out NativeAdBase>? = null

    fun setPendingAd(ad: WeakReference<out NativeAdBase>) {
        pendingAd = ad
    }

    fun attachTo(container: ViewGroup) {
        (parent as? ViewGroup)?.removeView(this)
        container.addView(this)
    }
}
