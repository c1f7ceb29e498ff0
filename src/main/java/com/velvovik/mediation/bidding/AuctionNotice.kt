/*
 * Gives a bidding unit a read-only view of its auction result, and complete passes the unit's
 * answer back to the notifier behind it.
 */
package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * The auction result that a unit is told in [BiddingUnit.onAuctionResult].
 */
class AuctionNotice(internal val notifier: BaseBidNotifier) {
    /**
     * A win is a loss reason of 0.
     */
    val isWin: Boolean get() = notifier.isWinner

    /** The clearing price. */
    val price: Double get() = notifier.price

    val winnerNetwork: String get() = notifier.networkName

    /** The OpenRTB loss reason: 2 expired, 100 below the floor, 102 lost to a higher bid. */
    val lossReason: Int get() = notifier.lossReason

    /**
     * The unit is done with the notice; [json] holds an error or warning where there is one.
     */
    fun complete(json: JSONObject?) = notifier.onNoticeComplete(json)
}
