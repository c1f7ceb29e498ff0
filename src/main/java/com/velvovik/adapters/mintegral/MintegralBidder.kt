/*
 * Bids for one Mintegral unit and turns the SDK's answer into a mediation bid. requestBid resets
 * the token and the win flag, builds a banner or plain BidManager and listens to it. onSuccessed
 * and onFailed post to a worker, where handleBidResult checks the price and token, writes the
 * token into the shared MBridgeIds and keeps the response before signalling success. createAgent
 * then builds the format agent from those same ids, and onAuctionResult uses the kept response and
 * context to send a single win or loss notice.
 */
package com.velvovik.adapters.mintegral

import android.content.Context
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.AuctionNotice
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds
import org.json.JSONObject

/**
 * mbIds is the one object passed to every agent from createAgent, so the token written by
 * handleBidResult reaches the agent that loads the won bid.
 */
class MintegralBidder(
    adType: Int,
    data: NetworkInfo,
    private val mbIds: MBridgeIds,
    private val bannerSize: BannerSize?,
) : BiddingUnit(adType, data, mbIds.unitId), BidListennning {

    override fun requestBid(request: BidRequest) {
        // The previous bid token is cleared before a new bid, so a token from an earlier auction
        // is never left in the shared ids.
        mbIds.bidToken = ""
        // A win notice may be sent once per request; onAuctionResult clears this flag on the first
        // win or loss.
        winNoticePending = true
        // The application context is kept for the later win and loss notices, so no Activity is
        // held.
        context = request.context.applicationContext
        // The floor is passed only when it is above zero; otherwise the bid is made without it.
        val floorPrice = if (request.price > 0) request.floorText else null
        // With a banner size the bid carries its width and height. Without one, plain placement
        // and unit ids are used.
        val bidManager = if (bannerSize != null) {
            val bannerParams = BannerBidRequestParams(
                mbIds.placementId, mbIds.unitId, floorPrice,
                bannerSize.width, bannerSize.height
            )
            BidManager(bannerParams)
        } else {
            BidManager(mbIds.placementId, mbIds.unitId, floorPrice)
        }
        // The listener is registered before bid() starts the request, so the SDK's answer reaches
        // onSuccessed or onFailed of this bidder.
        bidManager.setBidListener(this)
        bidManager.bid()
    }

    override fun createAgent(): MediationAgent {
        // adType 1 is a banner, or native when no size is set. 2 is interstitial and 4 is
        // rewarded. Any other value throws.
        return when (adType) {
            1 -> {
                if (bannerSize != null) {
                    MintegralBannerAd(mbIds, bannerSize)
                } else {
                    MintegralNativeBidAd(mbIds)
                }
            }

            2 -> {
                MintegralInterstitialBidAd(mbIds)
            }

            4 -> {
                MintegralRewardedBidAd(mbIds)
            }

            else -> throw NotImplementedError()
        }
    }

    override fun isAdReady(): Boolean {
        // Ready only while a bid response is held; clearBid drops it.
        return super.isAdReady() && bidResponse != null
    }

    override fun clearBid() {
        super.clearBid()
        bidResponse = null
    }

    /**
     * A loss is handled only once a bid was received. Loss reason 2 maps to the timeout loss code,
     * and any other reason, say 1, maps to price not highest.
     */
    override fun onAuctionResult(notice: AuctionNotice) {
        if (notice.isWin) {
            // A repeated win completes with a warning. A win with no bid completes with an error.
            // Neither sends a notice.
            val error = if (!winNoticePending) {
                JSONObject().put("warning", "Notice already send")
            } else {
                winNoticePending = false
                val response = bidResponse
                if (response != null) {
                    response.sendWinNotice(context)
                    null
                } else {
                    JSONObject().put("error", "Bid is null")
                }
            }
            // A null argument completes, without error, a win that sent its notice.
            notice.complete(error)
        } else if (isReceived) {
            winNoticePending = false
            val lossCode = if (notice.lossReason == 2) {
                BidLossCode.bidTimeOut()
            } else {
                BidLossCode.bidPriceNotHighest()
            }
            // With no kept response no loss notice goes out, yet the bid is still cleared and the
            // notice completed.
            bidResponse?.sendLossNotice(context, lossCode)
            clearBid()
            notice.complete(null)
        }
    }

    /**
     * A failure takes the same worker path as a result, with a null response and the SDK message.
     */
    override fun onFailed(message: String?) {
        postBidResult(null, message)
    }

    override fun onSuccessed(response: BidResponsed?) {
        // A null response on success is reported through the failure path with this message.
        postBidResult(response, "Loaded empty bid")
    }

    fun postBidResult(response: BidResponsed?, message: String?) {
        // The result is handled on a worker thread, not the SDK callback thread.
        AdThreads.postWorker {
            dispatchBidResult(this, response, message)
        }
    }

    /**
     * Runs on the worker thread. A null response fails with the SDK message mapped by
     * MintegralErrorMapper. A response with a bad price or no token is sent a loss notice, using
     * the context from requestBid, before the request fails, so nothing is kept.
     */
    fun handleBidResult(response: BidResponsed?, message: String?) {
        if (response == null) {
            onRequestFailed(MintegralErrorMapper.mapError(message))
            return
        }
        // A price of "1.25" becomes 1.25. An empty or non-numeric price gives null and the bid is
        // rejected with a loss notice.
        val price = response.price.toDoubleOrNull()
        if (price == null) {
            response.sendLossNotice(context, BidLossCode.bidPriceNotHighest())
            onRequestFailed("Price is empty or not Double: " + response.price)
            return
        }
        val adm = response.bidToken
        if (adm == null) {
            response.sendLossNotice(context, BidLossCode.bidPriceNotHighest())
            onRequestFailed("AdMarkup is empty with price: $price")
            return
        }
        // The token is stored in the ids before the result is published, so an agent created after
        // onRequestSuccess can read it.
        mbIds.bidToken = adm
        // The bid id and currency are passed on as the SDK gave them.
        val bidId = response.bidId
        val currency = response.cur
        bid = BidResponse(price = price, adm = adm, id = bidId, currency = currency)
        // The response is kept before onRequestSuccess so isAdReady is already true when
        // readiness is signalled.
        bidResponse = response
        onRequestSuccess()
        // The bidder is marked loaded only after success has been reported.
        markLoaded()
    }

    /**
     * Kept from a valid result until clearBid or a loss, and read by isAdReady and by the win and
     * loss notices.
     */
    private var bidResponse: BidResponsed? = null
    /**
     * Null until the first requestBid, then the application context of the latest request.
     */
    private var context: Context? = null
    /**
     * True from requestBid until the first win or loss notice is handled.
     */
    private var winNoticePending = false

    companion object {
        private fun dispatchBidResult(
            bidder: MintegralBidder,
            response: BidResponsed?,
            message: String?,
        ) = bidder.handleBidResult(response, message)
    }
}
