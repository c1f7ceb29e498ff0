/*
 * Glue between IronSource callbacks and the mediation agents. It maps an agent's size type to an
 * IronSource banner size, keeps one weak reference to a banner layout, forwards impression revenue
 * as a bid notification, and turns IronSource error codes into failure calls. The layout reference
 * is a single top-level variable shared by every caller. The getter reads it and the setter
 * overwrites it, so only the latest layout set is held.
 */
package com.velvovik.adapters.ironsource

import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.ViewMediationAgent
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.logger.IronSourceError
import java.lang.ref.WeakReference

/**
 * Held weakly so this reference alone does not keep the layout alive; setting a new reference
 * replaces the old one.
 */
private var layoutRef: WeakReference<IronSourceBannerLayout>? = null

internal fun ViewMediationAgent.toBannerSize(): ISBannerSize {
    // A sizeType of 2 gives RECTANGLE and 1 gives LARGE; 0, negative or any other value falls back
    // to BANNER.
    return when (sizeType) {
        2 -> ISBannerSize.RECTANGLE
        1 -> ISBannerSize.LARGE
        else -> ISBannerSize.BANNER
    }
}

internal fun getLayoutRef(): WeakReference<IronSourceBannerLayout>? = layoutRef

internal fun setLayoutRef(ref: WeakReference<IronSourceBannerLayout>?) {
    layoutRef = ref
}

internal fun MediationAgent.reportImpression(impression: ImpressionData, info: AdInfo?) {
    // Revenue is reported only when the impression belongs to the same instance; with a null info
    // the comparison is against null, so it passes only if the impression's instanceId is also
    // null.
    if (impression.instanceId == info?.instanceId) {
        val revenue = impression.revenue
        if (revenue == null)
            // A missing revenue is still reported, as 0.0 with precision flag 2, which keeps it
            // apart from the 1 (bid) and 0 (other) flags below.
            notifyBid(0.0, 2)
        else {
            // Precision "BID" marks a real-time bidding revenue
            notifyBid(revenue, if (impression.precision == "BID") 1 else 0)
        }
    }
}

// Maps IronSource error codes to the mediation failure callbacks
internal fun MediationAgent.reportError(error: IronSourceError?) {
    // Known codes call a failure method and return at once, so a message is built only for unknown
    // codes or a null error. For example, 604 becomes dispatchFailure("Frequency capped", 0,
    // 10000), while an unknown code 9999 yields "<errorMessage> Code: 9999".
    val message = if (error != null) {
        when (error.errorCode) {
            509, 1024, 1035, 606, 1058, 1158, 510 -> {
                failWithCode(3)
                return
            }
            520 -> {
                failWithCode(2)
                return
            }
            524, 526 -> {
                failWithCode(1004)
                return
            }
            604 -> {
                return dispatchFailure("Frequency capped", 0, 10000)
            }
            1057 -> {
                return dispatchFailure("Expired ads", 1001, 0)
            }
            508, 600, 601, 602, 603, 607, 1010 -> {
                return dispatchFailure("Not initialized", 0, 10000)
            }
            527, 501, 502, 505, 506, 615, 616, 1020, 1021, 1029, 1031 -> {
                return handleLoadError(error.errorMessage, 6, -1)
            }
            else -> {
                "${error.errorMessage} Code: ${error.errorCode}"
            }
        }
    }
    else "Null error"

    // Reached only for unmatched codes or a null error, both reported with code 0.
    handleLoadError(message, 0, -1)
}
