package com.velvovik.mediation.bidding

/**
 * Why a bid request failed: [code] is a mediation error code (2 no connection, 3 no fill,
 * 6 invalid configuration, 0 other), [cause] the error behind it where there is one.
 */
class BiddingError(val code: Int, val message: String, val cause: Throwable? = null)
