/*
 * Finds the content listener of the ad on screen in the shared callback list.
 */
package com.velvovik.internal.content

import com.velvovik.internal.services.SdkServices

internal object AdContentHolder {
    /**
     * The content of the ad shown last, or null when no ad is on screen.
     */
    fun currentAd(): ContentWrapper? = SdkServices.callbacks().head?.value
}
