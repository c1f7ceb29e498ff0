package com.velvovik.sdk.nativead

import android.graphics.drawable.Drawable
import android.net.Uri

/**
 * The assets of a native ad.
 */
abstract class NativeAdBase {
    abstract fun getLabel(): String?

    abstract fun getTitle(): String?

    abstract fun getAdvertiser(): String?

    abstract fun getBody(): String?

    abstract fun getCallToAction(): String?

    abstract fun getIcon(): Drawable?

    abstract fun getIconUri(): Uri?

    abstract fun getDisclaimer(): String?

    abstract fun getDownloadCount(): String?

    abstract fun getRating(): Double?

    abstract fun getStore(): String?
}
