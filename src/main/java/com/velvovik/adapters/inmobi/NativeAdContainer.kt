/*
 * Holds a native ad's primary view, requesting and adding it once the container gets a usable
 * size. It takes every touch event itself, so its children never receive them.
 */
package com.velvovik.adapters.inmobi

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import java.lang.ref.WeakReference

class NativeAdContainer(context: Context) : FrameLayout(context) {

    /**
     * Held weakly so the container does not keep the wrapper alive. It is cleared once the primary
     * view is requested, so the request happens at most once.
     */
    var content: WeakReference<NativeAdWrapper>? = null

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val content = content?.get() ?: return
        // With a known height the width follows from the ad's aspect ratio
        val adWidth = if (h > 0) (h * content.aspectRatio).toInt() else w
        if (adWidth < 1) return
        this.content = null

        content.getPrimaryView(context, this, adWidth)?.run {
            addView(this)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
