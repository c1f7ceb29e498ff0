/*
 * Sends auction results for one bidding round and routes the win notice back to BidManager.
 * notifyLoss hands this notifier to sendAuctionResult for each other unit that received a bid. The
 * reply comes back through onResponse to onNoticeComplete, which calls onUnitWon only for a
 * winning notifier that holds a unit.
 */
package com.velvovik.internal.bidding

import android.util.Log
import com.velvovik.internal.services.BidResponse
import com.velvovik.internal.services.SdkServices
import com.velvovik.mediation.bidding.BaseBidNotifier
import com.velvovik.mediation.bidding.BiddingUnit
import org.json.JSONObject

internal class BidNotifier(
    private val manager: BidManager,
    private val unit: BiddingUnit?,
    lossReason: Int,
    price: Double,
    networkName: String
) : BaseBidNotifier(lossReason, price, networkName) {

    override fun onNoticeComplete(json: JSONObject?) {
        // The json payload is not read here; only isWinner and the stored unit decide whether
        // onUnitWon runs.
        if (!isWinner) return

        val unit = unit ?: return
        if (SdkServices.isDebug())
            Log.println(Log.VERBOSE, "CAS.AI", "${manager.name} [${unit.networkInfo.networkName}] Response Win notice")

        manager.onUnitWon(unit)
    }

    fun notifyUnit(unit: BiddingUnit) {
        try {
            unit.sendAuctionResult(this)
        } catch (e: Throwable) {
                Log.println(Log.WARN, "CAS.AI", "${manager.name} [${unit.networkInfo.networkName}] Send notice failed: $e")
            // If sendAuctionResult throws, the win path still completes, with a null payload.
            onNoticeComplete(null)
        }
    }

    override fun onResponse(response: BidResponse) {
        // When the response has no JSON, a new object carrying its error and code is passed on
        // instead.
        onNoticeComplete(response.json ?: JSONObject()
            .put("error", response.error.toString())
            .put("code", response.code))
    }

    fun notifyLoss(units: Array<BiddingUnit>) {
        val message = StringBuilder("Send Loss notice, clearing price ").append(SdkServices.priceFormat.format(price)).append(':')
        for (unit in units) {
            // The notifier's own unit is skipped, as are units without a received bid.
            if (unit != this.unit && unit.isReceived) {
                message.append(' ').append(unit.adapterName)
                notifyUnit(unit)
            }
        }

        if (SdkServices.isDebug())
            Log.println(Log.VERBOSE, "CAS.AI", "${manager.name}: $message")
    }
}
