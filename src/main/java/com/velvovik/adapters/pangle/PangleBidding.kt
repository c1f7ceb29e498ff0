/*
 * Runs client-side bidding for Pangle: instead of sending a request, requestBid creates a Pangle
 * agent and starts it loading, and the bid is built only when that agent loads with a price in its
 * media extra info. createAgent returns the agent attached in requestBid, and isAdReady checks
 * that same agent, so requestBid must run first. Auction results go to the ad's client-bidding
 * handle as win or loss calls, and each notice is completed here.
 */
package com.velvovik.adapters.pangle

import ads.AdType
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.AuctionNotice
import com.velvovik.mediation.bidding.BiddingError
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BiddingUnit
import org.json.JSONObject
import java.util.Locale

internal class PangleBidding(
    adType: Int,
    data: NetworkInfo,
    slotId: String,
    val isNative: Boolean
) : BiddingUnit(adType, data, slotId) {

    override fun requestBid(request: BidRequest) {
        // Ad types: 1 banner, 2 interstitial, 4 rewarded
        val agent: MediationAgent = when (adType) {
            AdType.Banner.value -> if (isNative)
                PangleNativeAdAdapter(placementId)
            else
                PangleBannerAgent(placementId)
            AdType.Interstitial.value -> PangleInterstitialAgent(placementId)
            AdType.Rewarded.value -> PangleRewardedAdAdapter(placementId)
            else -> {
                onRequestFailed("Not supported format")
                return
            }
        }
        // The agent is attached before loading starts, so its load callback passes the check in
        // onAgentLoaded.
        attachAgent(agent)
        agent.markLoading()
    }

    override fun createAgent(): MediationAgent {
        // Relies on requestBid having attached an agent; otherwise the !! throws.
        return agent!!
    }

    override fun isAdReady(): Boolean {
        return super.isAdReady() && agent?.isLoaded() == true
    }

    override fun onAgentLoaded(agent: MediationAgent) {
        // Callbacks from an agent that is no longer attached are ignored.
        if (this.agent != agent) return
        val ad = (agent as? PangleBiddingAd)?.pangleAd
        val mediaExtraInfo = ad?.mediaExtraInfo

        if (mediaExtraInfo == null) {
            onRequestFailed(BiddingError(0, "Loaded but ad info is null", null))
            return
        }

        val price = mediaExtraInfo["price"] as? Number

        if (price == null) {
            onRequestFailed(BiddingError(0, "Loaded but price is null", null))
            return
        }

        // A positive price is exact (accuracy 1); otherwise the floor is used. For example, a
        // price of 0 with floorPrice 0.5 bids 0.5 at accuracy 2, and with floorPrice 0 it bids
        // 0.001.
        if (price.toDouble() > 0.0) {
            priceAccuracy = 1
            bid = BidResponse(price.toDouble())
        } else {
            agent.logInfo("Loaded with unknown price")
            priceAccuracy = 2
            bid = BidResponse(floorPrice.takeIf { it > 0.0 } ?: 0.001)
        }

        super.onAgentLoaded(agent)
    }

    override fun onAuctionResult(notice: AuctionNotice) {
        val clientBidding = (agent as? PangleBiddingAd)?.bidding
        // Without a client-bidding handle, the notice is completed with an error JSON and nothing
        // is reported to Pangle.
        if (clientBidding == null) {
            notice.complete(JSONObject().put("error", "Bid client is null"))
            return
        }
        if (notice.isWin) {
            clientBidding.win(notice.price)
            // Notices are completed here directly, without calling the base onAuctionResult.
            notice.complete(null)
        } else {
            val networkName = notice.winnerNetwork
            // Known network names are mapped, for example "IronSource" gives "is", and any
            // unlisted name is lowercased, so "SomeNet" gives "somenet".
            val pangleName = when (networkName) {
                "MAX" -> "applovin"
                "AdMob" -> "admob"
                "IronSource" -> "is"
                "Facebook" -> "fan"
                "Tapjoy" -> "tapjoy"
                "AppLovin" -> "applovin"
                else -> networkName.lowercase(Locale.ENGLISH)
            }
            // Loss reasons 2 and 100 pass through, 102 and 103 both become "102", and every other
            // value, such as 5, becomes "1".
            val reason = when (notice.lossReason) {
                2 -> "2"
                100 -> "100"
                102, 103 -> "102"
                else -> "1"
            }
            clientBidding.loss(notice.price, reason, pangleName)
            // Only a loss clears the bid; after a win the bid stays for showing.
            clearBid()
            notice.complete(null)
        }
    }

}
