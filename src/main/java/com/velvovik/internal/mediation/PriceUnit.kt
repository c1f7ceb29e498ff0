/*
 * A fixed-price unit that starts in state 1, the state at which Waterfall.run calls createAgent
 * for it, and never allows retries.
 */
package com.velvovik.internal.mediation

import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.NetworkInfo

internal class PriceUnit(info: NetworkInfo, override val price: Double) :
    BaseMediationAd("", info) {

    init {
        state = 1
    }

    override fun canRetry(): Boolean {
        return false
    }
}
