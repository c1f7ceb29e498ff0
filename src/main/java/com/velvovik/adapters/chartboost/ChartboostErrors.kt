/*
 * Turns a Chartboost cache result into a mediation outcome: no error reports the ad loaded,
 * NO_AD_FOUND goes through failWithCode(3), and other codes go to dispatchFailure with a message
 * and code (2 for connectivity, 6 for a disabled banner, 0 otherwise).
 */
package com.velvovik.adapters.chartboost

import com.chartboost.sdk.events.CacheError
import com.velvovik.mediation.MediationAgent

internal fun MediationAgent.reportCacheResult(e: CacheError?) {
    if (e == null) {
        onAdLoaded()
        return
    }

    when (e.code) {
        CacheError.Code.NO_AD_FOUND -> {
            failWithCode(3)
        }
        CacheError.Code.INTERNET_UNAVAILABLE,
        CacheError.Code.NETWORK_FAILURE -> {
            dispatchFailure(e.code.name, 2)
        }
        CacheError.Code.BANNER_DISABLED -> {
            dispatchFailure("Disabled banner format", 6)
        }
        CacheError.Code.INTERNAL -> {
            // Uses the exception's message when there is one, else the fixed text.
            dispatchFailure(e.exception?.message ?: "Current country not supported", 0)
        }
        else -> {
            dispatchFailure("${e.code.name} ${e.exception}", 0)
        }
    }
}
