/*
 * Maps Inneractive impression pricing and request errors onto the mediation agent's reporting
 * calls.
 */
package com.velvovik.adapters.exchange

import com.velvovik.mediation.MediationAgent
import com.fyber.inneractive.sdk.external.ImpressionData
import com.fyber.inneractive.sdk.external.InneractiveErrorCode

/**
 * Only USD pricing is passed on as a bid, for example USD 0.5 gives notifyBid(0.5, 0); any other
 * currency calls onShowRequested instead.
 */
internal fun MediationAgent.reportImpression(data: ImpressionData) {
    val pricing = data.pricing
    if (pricing.currency == "USD") notifyBid(pricing.value, 0)
    else onShowRequested()
}

/**
 * A null code and NO_FILL both go through failWithCode(3); configuration and spot errors use code
 * 6, timeouts and connection errors code 2, and not-initialized or other errors code 0.
 */
internal fun MediationAgent.reportRequestError(errorCode: InneractiveErrorCode?) {
    when(errorCode) {
        null -> {
            failWithCode(3)
        }
        InneractiveErrorCode.UNKNOWN_APP_ID,
        InneractiveErrorCode.INVALID_INPUT,
        InneractiveErrorCode.SPOT_DISABLED,
        InneractiveErrorCode.ERROR_CONFIGURATION_MISMATCH,
        InneractiveErrorCode.ERROR_CONFIGURATION_NO_SUCH_SPOT,
        InneractiveErrorCode.UNSUPPORTED_SPOT -> {
            dispatchFailure(errorCode.toString(), 6)
        }
        InneractiveErrorCode.SDK_NOT_INITIALIZED,
        InneractiveErrorCode.SDK_NOT_INITIALIZED_OR_CONFIG_ERROR -> {
            dispatchFailure("Not initialized", 0)
        }
        InneractiveErrorCode.LOAD_TIMEOUT,
        InneractiveErrorCode.CONNECTION_TIMEOUT,
        InneractiveErrorCode.IN_FLIGHT_TIMEOUT,
        InneractiveErrorCode.CONNECTION_ERROR -> {
            dispatchFailure(errorCode.toString(), 2)
        }
        InneractiveErrorCode.NO_FILL -> {
            failWithCode(3)
        }
        else -> {
            dispatchFailure(errorCode.toString(), 0)
        }
    }
}
