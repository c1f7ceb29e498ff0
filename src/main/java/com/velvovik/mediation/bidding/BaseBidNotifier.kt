/*
 * Carries one unit's auction outcome; subclasses decide what happens when the unit finishes its
 * notice and when the ad server answers it.
 */
package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * The result of an auction for one unit: [lossReason] is the OpenRTB loss reason (0 when the unit
 * won), [price] the clearing price and [networkName] the winner's network.
 */
abstract class BaseBidNotifier(val lossReason: Int, val price: Double, val networkName: String) {

    /**
     * Every nonzero reason, such as 102 for a higher bid, counts as a loss.
     */
    val isWinner: Boolean get() = lossReason == 0

    /**
     * The notice of the unit is done; [json] is what the ad server answered, or the error.
     */
    abstract fun onNoticeComplete(json: JSONObject?)

    /**
     * The ad server answered the notice.
     */
    abstract fun onResponse(response: com.velvovik.internal.services.BidResponse)
}
