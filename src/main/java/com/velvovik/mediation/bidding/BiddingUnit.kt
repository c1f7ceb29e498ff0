package com.velvovik.mediation.bidding

import com.velvovik.mediation.BaseMediationAd
import com.velvovik.mediation.NetworkInfo

/**
 * A unit that bids for the ad of [type].
 */
abstract class BiddingUnit(
    val type: Int,
    data: NetworkInfo,
    placementId: String
) : BaseMediationAd(placementId, data)
