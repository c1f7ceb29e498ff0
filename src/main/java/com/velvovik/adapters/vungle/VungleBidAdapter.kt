/*
 * Sends a JSON bid request with OpenRTB-style fields to a Vungle endpoint and builds the agent
 * that shows the winning markup. requestBid checks connectivity, SDK state, placement and bid
 * token in that order. The first check that fails goes to onRequestFailed, and only a request that
 * passes all of them writes and posts the impression, app and user sections. createAgent then
 * picks a fullscreen, native or banner adapter from adType and isNative and passes it the stored
 * markup.
 */
package com.velvovik.adapters.vungle

import ads.AdType
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BiddingError
import com.velvovik.mediation.bidding.BidRequest
import com.velvovik.mediation.bidding.BiddingUnit
import com.velvovik.sdk.base.AdThreads
import com.vungle.warren.Vungle

/**
 * appId and publisherId fill the app section, vungleVersion goes into the impression, endPointId
 * ends the bid URL, and isNative selects both the native impression and the native agent.
 */
internal class VungleBidAdapter(
    adType: Int,
    data: NetworkInfo,
    placementId: String,
    val appId: String,
    val publisherId: String,
    val endPointId: String,
    val vungleVersion: String,
    val isNative: Boolean
) : BiddingUnit(adType, data, placementId) {

    override fun requestBid(request: BidRequest) {
        if (!AdThreads.isNetworkOnline()) {
            onRequestFailed(BiddingError(2, "Not connection"))
            return
        }

        if (!Vungle.isInitialized()) {
            // An uninitialized SDK fails with code 0. A missing service connection above fails
            // with code 2.
            onRequestFailed("Not initialized")
            return
        }

        // If the SDK returns an empty list, this check is skipped and any id passes; with ["a",
        // "b"] and placementId "c", the bid fails with code 6.
        val placements = Vungle.getValidPlacements()
        if (placements.isNotEmpty() && placementId !in placements) {
            onRequestFailed(BiddingError(6, "Invalid placement id"))
            return
        }

        val token = Vungle.getAvailableBidTokens(
            request.context,
            placementId,
            0
        )

        // A token shorter than ten characters counts as empty, so a nine-character token fails
        // with code 2 just as a null one does.
        if (token.isNullOrEmpty() || token.length < 10) {
            onRequestFailed(BiddingError(2, "Bid token is empty"))
            return
        }

        // The writer from beginRequest is filled inside apply. The endObject called on its result
        // closes the outermost object still open, and that text is the body that gets posted.
        // Fields written between writeImpression and endImpression land in the impression.
        request.beginRequest(1).apply {
            request.writeImpression(placementId, "Vungle", vungleVersion, this)

            key("ext").`object`()
                .key("vungle").`object`()
                .key("bid_token").value(token)
                .endObject()
                .endObject()

            // Ad type 8 is native, type 1 is banner, the rest are sent as video
            val impression = if (isNative || adType == 8) {
                key("native").`object`()
            } else if (adType == AdType.Banner.value) {
                // instl is written on the impression itself, before the banner object is opened.
                key("instl").value(1L)

                key("banner").`object`().apply {
                    request.writeFullscreenSize(this)

                    key("pos").value(7L)
                    key("topframe").value(1L)
                    key("ext").`object`()
                        .key("placementtype").value("interstitial")
                        .key("playableonly").value(false)
                        .key("allowscustomclosebutton").value(false)
                        .endObject()
                    key("btype").array()
                        .value(4L)
                        .endArray()
                    key("battr").array()
                        .value(1L) // Audio (auto play)
                        .value(2L) // Audio (user initiated)
                        .endArray()
                }
            } else {
                key("video").`object`().apply {
                    request.writeFullscreenSize(this)

                    key("mimes").array()
                        .value("video/mp4")
                        .endArray()
                    key("protocols").array()
                        .value(2L) // VAST 2.0
                        .value(5L)
                        .endArray()
                    key("skip").value(1L)
                    key("skipmin").value(6L)
                    key("skipafter").value(5L)

                    key("minduration").value(0L)
                    key("maxduration").value(60L)
                    key("linearity").value(1L) // Linear
                    key("minbitrate").value(250L)
                    key("maxbitrate").value(9999L)
                    key("boxingallowed").value(1L)

                    key("playbackmethod").array()
                        .value(1L) // Auto play sound on
                        .value(2L) // Auto play sound off
                        .value(3L) // Click to play
                        .value(4L) // Mouse-over
                        .endArray()
                    key("delivery").array()
                        .value(2L) // (2=Progressive)
                        .endArray()
                    key("pos").value(7L)
                }
            }
            impression.endObject()

            request.endImpression(this)
            // The publisher object is closed before writeApp adds its fields, so those fields land
            // on app; endObject then closes app.
            key("app").`object`()
                .key("id").value(appId)
                .key("publisher").`object`()
                .key("id").value(publisherId)
                .endObject()
            request.writeApp(this)
            endObject()
            key("user").`object`()
            request.writeUser(this)
            endObject()
        }.endObject().also {
            // With endPointId "abc", the body is posted to the path ending in /bid/t/abc.
            sendBidRequest(
                "https://rtb.ads.vungle.com/bid/t/$endPointId",
                it.toString()
            )
        }
    }

    /**
     * adMarkup must be set before this runs, or the !! throws. Interstitial and rewarded types get
     * the fullscreen adapter, banner gets the native or banner adapter depending on isNative, and
     * any other type throws NotImplementedError.
     */
    override fun createAgent(): MediationAgent {
        val markup = adMarkup!!
        return when (adType) {
            AdType.Interstitial.value, AdType.Rewarded.value -> {
                VungleFullscreenAdapter(placementId, markup)
            }
            AdType.Banner.value -> {
                if (isNative)
                    VungleNativeAdapter(placementId, markup)
                else
                    VungleBannerAdapter(placementId, markup)
            }
            else -> {
                throw NotImplementedError()
            }
        }
    }
}
