/*
 * Helpers for the InMobi adapters: one maps an InMobi request status, which may be null, to the
 * mediation's BiddingError codes. The other builds a map of COPPA and do-not-sell flags for InMobi
 * from the consent values.
 */
package com.velvovik.adapters.inmobi

import com.velvovik.mediation.ConfigValues
import com.velvovik.mediation.bidding.BiddingError
import com.inmobi.ads.InMobiAdRequestStatus

internal fun InMobiAdRequestStatus?.toBiddingError(): BiddingError {
    val status = this
    // A null status counts as no fill, the same as NO_FILL.
    return when (status?.statusCode) {
        InMobiAdRequestStatus.StatusCode.NO_FILL,
        null -> BiddingError(
            3,
            "No Fill",
            null
        )

        // Network, timeout and load-order errors map to code 2; request and configuration errors
        // map to 6; any other code maps to 0.
        InMobiAdRequestStatus.StatusCode.NETWORK_UNREACHABLE,
        InMobiAdRequestStatus.StatusCode.REQUEST_TIMED_OUT,
        InMobiAdRequestStatus.StatusCode.LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING,
        InMobiAdRequestStatus.StatusCode.GET_SIGNALS_CALLED_WHILE_LOADING,
        InMobiAdRequestStatus.StatusCode.REPETITIVE_LOAD,
        InMobiAdRequestStatus.StatusCode.EARLY_REFRESH_REQUEST -> BiddingError(
            2,
            status.message,
            null
        )

        // Example: a CONFIGURATION_ERROR status becomes BiddingError(6, its message, null), while
        // any unlisted status code lands in the else branch with 0.
        InMobiAdRequestStatus.StatusCode.REQUEST_INVALID,
        InMobiAdRequestStatus.StatusCode.MISSING_REQUIRED_DEPENDENCIES,
        InMobiAdRequestStatus.StatusCode.MONETIZATION_DISABLED,
        InMobiAdRequestStatus.StatusCode.CONFIGURATION_ERROR -> BiddingError(
            6,
            status.message,
            null
        )

        else -> BiddingError(
            0,
            status.message,
            null
        )
    }
}

/**
 * Example: an age-restricted user whose do-not-sell answer is unknown gives the map {coppa=1};
 * when neither answer is known the map is empty rather than null.
 */
internal fun ConfigValues.buildPrivacyMap(): HashMap<String, String>? {
    // Any failure while reading consent returns null rather than a partial map.
    return try {
        val dict = hashMapOf<String, String>()
        // Keys are set only when the value is known; unknown consent leaves the key out.
        isAgeRestrictedUser("InMobi")?.let { dict["coppa"] = if (it) "1" else "0" }
        isDoNotSell("InMobi")?.let { dict["do_not_sell"] = if (it) "1" else "0" }
        dict
    } catch (_: Throwable) {
        null
    }
}
