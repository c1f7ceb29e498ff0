/*
 * Turns a Mintegral failure message into a BiddingError code and text. Exact message matches are
 * checked first: configuration errors give 6, empty results and null give 3, and init problems
 * give 0. Anything else is searched for known substrings, and unmatched text passes through
 * unchanged with code 0.
 */
package com.velvovik.adapters.mintegral

import com.velvovik.mediation.bidding.BiddingError

/**
 * Stateless; each call depends only on its argument.
 */
internal object MintegralErrorMapper {

    fun mapError(message: String?): BiddingError {
        return when (message) {
            "EXCEPTION_APP_NOT_FOUND" -> BiddingError(
                6,
                "Can not find the appId"
            )

            "EXCEPTION_UNIT_NOT_FOUND_IN_APP" -> BiddingError(
                6,
                "Can not find the unitID of the appID"
            )

            "EXCEPTION_UNIT_NOT_FOUND" -> BiddingError(
                6,
                "Can not find the unitID in dashboard"
            )

            "EXCEPTION_UNIT_ADTYPE_ERROR" -> BiddingError(
                6,
                "The adtype of the unitID is wrong"
            )

            "EXCEPTION_UNIT_BIDDING_TYPE_ERROR" -> BiddingError(
                6,
                "Bidding type is error，recreate a new unitID for bid"
            )

            "EXCEPTION_SIGN_ERROR" -> BiddingError(
                6,
                "AppID and appKey do not match correctly"
            )

            "EXCEPTION_FILTER_BY_PLACEMENTID_INCONSISTENT" -> BiddingError(
                6,
                "PlacementId is incorrect"
            )

            "EXCEPTION_RETURN_EMPTY",
            null -> {
                // A null message is treated the same as an empty result.
                BiddingError(3, "No Fill")
            }

            "EXCEPTION_IV_RECALLNET_INVALIDATE",
            "init error" -> {
                BiddingError(0, "Not initialized")
            }

            else -> when {
                // Here message is non-null, since null matched above. No-fill phrases are tested
                // before network ones, so "load no ad" gives BiddingError(3, "No Fill"), and any
                // other text, such as "timeout", falls to BiddingError(0, "timeout").
                message.contains("no ads available can show")
                    || message.contains("no ads available")
                    || message.contains("no server ads available")
                    || message.contains("no ads source")
                    || message.contains("load no ad") -> {
                    BiddingError(3, "No Fill")
                }

                // The I/O text must appear with exact case as a substring, while "network
                // exception" must match the whole message but ignores case.
                message.contains("Network error,I/O exception")
                    || "network exception".equals(message, true) -> {
                    BiddingError(2, "No connection")
                }

                else -> BiddingError(0, message)
            }
        }
    }
}
