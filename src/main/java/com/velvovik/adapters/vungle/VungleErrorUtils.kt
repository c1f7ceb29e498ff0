/*
 * Translates Vungle load and play errors into the agent's failure calls, grouping exception codes
 * that share one outcome, and keeps the placement-to-banner-adapter map used by the banner
 * adapter.
 */
package com.velvovik.adapters.vungle

import com.velvovik.mediation.MediationAgent
import com.vungle.warren.error.VungleException
import java.lang.ref.WeakReference

// Banner adapter that currently holds the banner of each placement
@JvmField
internal val bannerInstances = HashMap<String, WeakReference<VungleBannerAdapter>?>()

/**
 * A null error is reported as "Unknown error".
 */
fun MediationAgent.reportError(error: VungleException?) {
    if (error == null) {
        dispatchFailure("Unknown error", 0)
        return
    }
    // Maps Vungle exception codes to mediation errors
    when (error.exceptionCode) {
        // Codes absent from every branch also fall through to "Unknown error".
        1 -> failWithCode(3)
        // These codes pass on the exception's own localized message instead of a fixed text.
        3, 5, 12, 13, 17, 18, 19, 28, 29, 30, 34, 35, 36 ->
            dispatchFailure(error.localizedMessage, 6)
        // Codes 4 and 37 both report "Ad Expired" with the same arguments.
        4, 37 -> dispatchFailure(
            "Ad Expired",
            1001,
            0
        )
        6, 7, 9, 16 -> {
            dispatchFailure("Not initialized", 0)
        }
        8 -> dispatchFailure(
            "Instance already presenting or loading",
            0,
            5000
        )
        10, 25 -> dispatchFailure("Operation canceled", 0)
        11, 20, 23, 24, 33, 38 -> failWithCode(2)
        14, 21, 22, 26 -> dispatchFailure("Server error", 2)
        15 -> dispatchFailure("Already playing", 0)
        27, 31, 32 -> dispatchFailure("WebView Error", 0)
        else -> dispatchFailure("Unknown error", 0)
    }
}
