/*
 * Runs a bid by loading an IronSource mediated ad and reading back which network served it and at
 * what revenue. requestBid creates the agent for adType, attaches it and marks it loading. When
 * that same agent loads, onAgentLoaded maps the AdInfo network to a bidder name, converts revenue
 * to a CPM price, hands the matching candidate entry to the agent and sets the bid. createAgent
 * returns the agent made in requestBid, so requestBid must run first.
 */
package com.velvovik.adapters.ironsource

import ads.AdType
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidResponse
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import java.util.Locale

internal class IronSourceBidding(
    type: Int,
    data: NetworkInfo,
    placementId: String
) : BiddingUnit(type, data, placementId) {

    /**
     * Searched by networkKey in onAgentLoaded; 8 is only the initial capacity.
     */
    val candidates = ArrayList<NetworkInfo>(8)

    override fun requestBid(request: BidRequest) {
        bidderName = "IronSource"

        val agent = when (adType) {
            AdType.Banner.value -> BannerAgent(placementId)
            AdType.Interstitial.value -> InterstitialAgent(placementId)
            AdType.Rewarded.value -> RewardedVideoAgent(placementId)
            else -> throw NotImplementedError()
        }
        this.agent = agent
        attachAgent(agent)
        agent.markLoading()
    }

    override fun createAgent(): MediationAgent {
        return agent!!
    }

    override fun isAdReady(): Boolean {
        // Ready needs both the base readiness and an agent that reports itself loaded.
        return super.isAdReady() && (agent?.isLoaded() == true)
    }

    override fun onAgentLoaded(agent: MediationAgent) {
        // Load callbacks from any agent other than the current one are ignored.
        if (this.agent != agent) return

        val provider = agent as? AdInfoProvider
        val adInfo = provider?.getAdInfo()
        // An agent that is not an AdInfoProvider, or one that has no AdInfo, fails the request
        // instead of bidding.
        if (provider == null || adInfo == null) {
            onRequestFailed("Loaded but ad info is null")
            return
        }

        // Lowercased with a fixed locale so the mapping does not depend on the device language;
        // for example, "UnityAds" becomes "unityads" and then "Unity". Unlisted networks fall to
        // "IronSource".
        val adNetwork = adInfo.adNetwork.lowercase(Locale.ENGLISH)
        bidderName = when (adNetwork) {
            "unityads" -> "Unity"
            "admob" -> "AdMob"
            "facebook", "meta" -> "Facebook"
            "pangle" -> "Pangle"
            "inmobi" -> "InMobi"
            "mintegral" -> "Mintegral"
            "mytarget" -> "myTarget"
            "adcolony" -> "AdColony"
            "tapjoy" -> "Tapjoy"
            "vungle" -> "Vungle"
            else -> "IronSource"
        }

        val revenue = adInfo.revenue
        val price: Double
        if (revenue != null && revenue > 0.0) {
            // A known positive revenue gives accuracy 1; revenue 0.002 becomes a price of 2.0.
            priceAccuracy = 1
            price = revenue * 1000.0 // Revenue to CPM (Price per mille)
        } else {
            agent.logError("Loaded with unknown price " +
                    "from $bidderName " +
                    "with encrypted CPM ${adInfo.encryptedCPM}")
            // An unknown price gives accuracy 2. Facebook-like networks use estimatePrice for
            // "Facebook"; others use floorPrice when positive, or else 0.001, so a floor of 0 bids
            // 0.001.
            priceAccuracy = 2
            price = if (bidderName == "Facebook"
                || adNetwork.startsWith("facebook", true)
                || adNetwork.startsWith("audience", true)
            ) {
                estimatePrice("Facebook", adType)
            } else floorPrice.takeIf { it > 0.0 } ?: 0.001
        }

        // Picks the first candidate whose networkKey equals bidderName. With no match, null is handed
        // to the agent.
        val bidData = candidates.firstOrNull { network ->
            network.networkKey == bidderName
        }
        provider.setBidData(bidData)

        // Price is set before the base load handling, which finishes the bid once.
        bid = BidResponse(price)

        super.onAgentLoaded(agent)
    }
}
