/*
 * Declares what a Pangle agent exposes for bidding: its loaded ad and its client bidding handle,
 * either of which may be null.
 */
package com.velvovik.adapters.pangle

import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.PangleAd

/**
 * An agent whose loaded ad carries the price that [PangleBidding] bids and takes the auction
 * result.
 */
internal interface PangleBiddingAd {
    val pangleAd: PangleAd?
    val bidding: PAGClientBidding?
}
