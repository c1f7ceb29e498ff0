/*
 * Builds a bid request body for one placement, posts it to the network's bid endpoint, and later
 * turns the bid into a typed mediation agent. requestBid writes a single impression whose object
 * is native, video (with a fullscreen banner for interstitials) or a sized banner, chosen by the
 * native flag, the ad type and whether an AdSize was given. On a win, onAuctionResult stores a win
 * notice in pendingNotice, and flushPendingNotice sends it at most once. Each new requestBid
 * clears any notice that was never sent.
 */
package com.velvovik.adapters.mytarget

import ads.AdType
import size.AdSize
import com.velvovik.adapters.MyTargetAdapter
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.AuctionNotice
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit

internal class MyTargetBidding(
    adType: Int,
    data: NetworkInfo,
    val slotId: Int,
    val adSize: AdSize?,
    val adapter: MyTargetAdapter,
    val isNative: Boolean
) : BiddingUnit(adType, data, slotId.toString()) {

    /**
     * Win notice built on an auction win and held until flushPendingNotice sends it; null means
     * nothing is waiting.
     */
    var pendingNotice: String? = null

    override fun requestBid(request: BidRequest) {
        // Without an IP address the request fails at once, and no body is built or sent.
        if (!request.hasIpAddress()) {
            onRequestFailed("Ip Address can not be null")
            return
        }
        // Bidder token of the myTarget SDK
        val uid = com.my.target.common.MyTargetManager.getBidderToken(request.context)
        var size: Int? = null
        // Drops a notice left over from an earlier auction, so it can't be sent for this new bid.
        pendingNotice = null
        val body = request.beginRequest(0).apply {
            request.writeImpression(placementId, "myTarget", "5.17.0", this)
            // Only the height is kept: no size leads to the fullscreen video branch, and a size
            // leads to the sized banner branch.
            if (adSize != null) {
                size = adSize.height
            }
            // Ad types: 1 banner, 2 interstitial, 4 rewarded, 8 native
            if (isNative || adType == 8) {
                key("native").`object`()
                // The flag is true when no height is known or the height is over 180; for example,
                // 250 gives true and 50 gives false.
                request.writeNative(size.let { it == null || it > 180 }, this)
                endObject()
            } else if (size == null) {
                // Interstitials add a fullscreen banner object and instl 1 beside the video, while
                // rewarded requests send only the video object.
                if (adType == AdType.Interstitial.value) {
                    key("banner").`object`().apply {
                        key("pos").value(7)
                        request.writeFullscreenSize(this)
                        endObject()
                    }
                    key("instl").value(1)
                }
                key("video").`object`()
                    .apply {
                        request.writeFullscreenSize(this)
                        key("mimes").array().apply {
                            value("video/mp4")
                            endArray()
                        }
                        key("minduration").value(5)
                        key("maxduration").value(60)
                        key("companiontype").value(1)
                        key("protocols").array().apply {
                            value(3)
                            value(4)
                            endArray()
                        }
                        // Rewarded video is sent with skip 0, and every other video with skip 1.
                        key("skip").value(if (adType == AdType.Rewarded.value) 0 else 1)
                        key("pos").value(7)
                        key("companionad").array()
                            .`object`()
                            .apply {
                                key("id").value(impressionId)
                                key("btype").array()
                                    .apply {
                                        value(4)
                                        endArray()
                                    }
                                key("pos").value(4)
                                endObject()
                            }.endArray()
                    }.endObject()
            } else {
                key("banner").`object`()
                // adSize is non-null here, because size is only set from it.
                request.writeBannerSize(adSize!!, this)
                endObject()
            }
            request.endImpression(this)
            request.writeApp(adapter.appID, "", this)
                .endObject()
            request.writeUser(this, "buyeruid" to uid)
                .endObject()
            key("ext").`object`()
                .key("pid").value(adapter.getSspId())
                .endObject()
        }
        // The body is closed only after the impression, app, user and ext sections have been
        // written in that order.
        sendBidRequest("https://ad.mail.ru/api/bid", body.endObject().toString())
    }

    val bidToken: String?
        get() = adMarkup

    /**
     * The native flag matters only for banners; any ad type other than banner, interstitial or
     * rewarded, including 8, throws NotImplementedError.
     */
    override fun createAgent(): MediationAgent {
        return when (adType) {
            AdType.Banner.value -> if (isNative)
                MyTargetNativeBannerAd(slotId, this)
            else
                MyTargetBannerAd(slotId, this)
            AdType.Interstitial.value -> MyTargetInterstitialAd(slotId, this)
            AdType.Rewarded.value -> MyTargetRewardedAd(slotId, this)
            else -> throw NotImplementedError()
        }
    }

    override val price: Double get() {
        return if (bid != null && isAdReady()) {
            // A loaded bid without cpm gets a fixed price
            super.price.takeIf { it != 0.0 } ?: 9.9
        } else {
            super.price
        }
    }

    override fun onAuctionResult(notice: AuctionNotice) {
        if (notice.isWin) {
            // The notice is built with the winning price before the base handling runs; a loss
            // leaves any earlier notice in place.
            pendingNotice = bid?.createWinNotice(notice.price)
        }
        super.onAuctionResult(notice)
    }

    // Sends the stored win notice once
    fun flushPendingNotice() {
        pendingNotice?.let {
            // Cleared before sending, so a repeated call does nothing.
            pendingNotice = null
            sendNotice(it)
        }
    }
}
